#!/bin/bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin
# copied the AARs to target/aar/main (compile+runtime) and target/aar/test (test only).
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes or target/test-classes
#  2. app + AAR resources copied to target/aar-work, cut down to what Debian's aapt 1 and its
#     framework-res.apk (API 29) can link
#  3. aapt: resource APK, app R.java (a source root), library R classes (compiled here)
#  4. com/android/tools/test_config.properties for Robolectric
set -euo pipefail
cd "$(dirname "$0")"
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
FW_API=29                        # the API level of Debian's framework-res.apk
T=$PWD/target W=$PWD/target/aar-work GEN=$PWD/target/generated-sources/r
mkdir -p "$T/tmp"                          # java.io.tmpdir of the test JVM (surefire argLine)
stamp=$T/classes/.android-prep.stamp      # skip the work when no input is newer than the last run
inputs="pom.xml android-prep.sh src/main/AndroidManifest.xml src/main/res src/main/assets $T/aar"
if [ -f "$stamp" ] && [ -f "$T/test-classes/com/android/tools/test_config.properties" ] &&
   [ -z "$(find $inputs -newer "$stamp" 2>/dev/null | head -1)" ]; then echo "android-prep: up to date"; exit 0; fi
rm -rf "$W" "$GEN"; mkdir -p "$W/res" "$W/r" "$GEN" "$T/classes" "$T/test-classes"

# 1. classes
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in $(find "$T/aar/$scope" -name '*.aar' | sort); do
    d=$W/$scope/$(basename "$aar" .aar); mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
  done
done

# 2. resources: the app's own first (000-app: it wins), then each main AAR's
copy_res() {                     # $1 res dir, $2 name; drops folders for API levels > framework-res
  [ -d "$1" ] && [ -n "$(ls -A "$1")" ] || return 0
  mkdir -p "$W/res/$2"
  for q in "$1"/*; do
    v=$(basename "$q" | sed -n 's/.*-v\([0-9]*\)$/\1/p')
    if [ -n "$v" ] && [ "$v" -gt $FW_API ]; then echo "android-prep: drop $2/res/$(basename "$q")"; continue; fi
    cp -r "$q" "$W/res/$2/"
  done
}
copy_res src/main/res 000-app
cp src/main/AndroidManifest.xml "$W/AndroidManifest.xml"
pkgs=()
for d in "$W"/main/*/; do
  n=$(basename "$d")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  copy_res "$d/res" "$n"
done
cd "$W"
aapt dump resources "$FW" | grep -E 'spec resource .* flags=0x[4-7]' \
  | sed -E 's/.* android:([a-z-]+)\/([^:]+):.*/\1\/\2/' | sort -u > framework-public.txt
# aapt2 syntax that aapt1 refuses: <id name=".."/>, <dimen>30%</dimen>, a format on a framework attr
grep -rlsE '<id |<dimen |<attr [^>]*name="android:' res | xargs -r perl -pi -e '
  s{<id (name="[^"]*")\s*/>}{<item type="id" $1/>}g;
  s{<dimen (name="[^"]*")>([^<]*%)</dimen>}{<item $1 type="dimen">$2</item>}g;
  s{<attr ([^>]*name="android:[^"]*"[^>]*)>}{ (my $x = $1) =~ s/\s*format="[^"]*"//; "<attr $x>" }ge;'
# aapt1 wants an id declared before "@id/x" points at it: let layouts etc. declare it ("@+id/x")
grep -rls '"@id/' --include=*.xml res | grep -v '/values' | xargs -r sed -i 's|"@id/|"@+id/|g'
# aapt2-only <macro> resources: inline @macro/name references, then delete the definitions
if grep -rqs '<macro ' res; then
  grep -rhos '<macro name="[^"]*">[^<]*</macro>' res | sed -E 's/<macro name="([^"]*)">([^<]*)<\/macro>/\1\t\2/' > macros.tsv
  grep -rls '@macro/\|<macro ' res | xargs perl -0pi -e '
    BEGIN { local $/ = "\n"; open my $f, "<", "macros.tsv"; while (<$f>) { chomp; my ($k,$v)=split /\t/; $m{$k}=$v } }
    s/^\s*<macro name="[^"]*">[^<]*<\/macro>\n//mg;
    1 while s/\@macro\/(\w+)/exists $m{$1} ? $m{$1} : die "unknown macro $1"/ge;'
fi
# framework attributes newer than framework-res (android:lStar ...): drop XML attributes and style
# items, but keep each R.styleable field (library code reads it) through an app attr "android_X"
missing=$(grep -rhoE '(name="android:[A-Za-z_]+"|android:[A-Za-z_]+=")' --include=*.xml res AndroidManifest.xml \
  | sed -E 's/name="android:|android://; s/[="]//g' | sort -u | while read -r a; do
      grep -qx "attr/$a" framework-public.txt || echo "$a"; done)
mkdir -p res/zz-compat/values; echo '<resources>' > res/zz-compat/values/compat_attrs.xml
for a in $missing; do
  echo "android-prep: framework-res lacks android:$a -> filtered"
  echo "  <attr name=\"android_$a\"/>" >> res/zz-compat/values/compat_attrs.xml
  grep -rlE "android:$a\b" --include=*.xml res AndroidManifest.xml | xargs perl -pi -e "
    s{<attr name=\"android:$a\"[^>]*/>}{<attr name=\"android_$a\"/>}g;
    s{\\s*<item name=\"android:$a\">[^<]*</item>}{}g;
    s{\\s+android:$a=\"[^\"]*\"}{}g;"
done
echo '</resources>' >> res/zz-compat/values/compat_attrs.xml
cd - > /dev/null

# 3. aapt: merged resources (left -S wins), R.java for the app and every library package, APK
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
set --; for r in "$W"/res/*/; do set -- "$@" -S "$r"; done
[ -d src/main/assets ] && set -- "$@" -A src/main/assets      # assets go into the same APK
aapt package -f -m --auto-add-overlay -M "$W/AndroidManifest.xml" "$@" -I "$FW" \
  --extra-packages "$extra" -J "$W/r" -F "$T/resources.ap_"
# the app's R.java becomes a source root; the libraries' R (only their bytecode reads them,
# ~2.5 MB of source each) are compiled here once, so code edits do not recompile them
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
app_r=${app_pkg//.//}/R.java
mkdir -p "$GEN/${app_pkg//.//}"; mv "$W/r/$app_r" "$GEN/$app_r"
lib_r=$(find "$W/r" -name R.java)
[ -z "$lib_r" ] || javac -nowarn --release 17 -encoding UTF-8 -d "$T/classes" $lib_r

# 4. tell Robolectric where the binary resources are
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$W/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$app_pkg
EOF
touch "$stamp"
echo "android-prep: $(ls "$W"/main | wc -l) main AARs, $(ls "$W"/test | wc -l) test AARs, R for ${#pkgs[@]} library packages"
