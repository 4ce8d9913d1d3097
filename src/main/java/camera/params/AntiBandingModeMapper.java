/*
 * Maps a camera anti-banding setting name to its mode singleton, packaged as a one-argument
 * function object that also carries reflection metadata.
 */
package camera.params;

import camera.converters.AntiBandingConverters;
import camera.settings.AntiBanding50Hz;
import camera.settings.AntiBanding60Hz;
import camera.settings.AntiBandingAuto;
import camera.settings.AntiBandingOff;

import kotlin.reflect.KDeclarationContainer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class AntiBandingModeMapper extends FunctionReference implements Function1 {
    /**
     * Shared instance; the mapper holds no state of its own.
     */
    public static final AntiBandingModeMapper INSTANCE = new AntiBandingModeMapper();

    public AntiBandingModeMapper() {
        super(1);
    }

    /**
     * Matching is exact and case-sensitive: "50hz" gives AntiBanding50Hz, while "50Hz" or any
     * unknown name falls through to null.
     */
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null argument throws before the switch is reached.
        Intrinsics.checkParameterIsNotNull(str, "p1");
        switch (str) {
            case "off":
                return AntiBandingOff.INSTANCE;
            case "50hz":
                return AntiBanding50Hz.INSTANCE;
            case "60hz":
                return AntiBanding60Hz.INSTANCE;
            case "auto":
                return AntiBandingAuto.INSTANCE;
            default:
                break;
        }
        return null;
    }

    /**
     * getName, getOwner and getSignature describe the referenced function for Kotlin reflection
     * and do not affect what invoke returns.
     */
    @Override
    public final String getName() {
        return "toAntiBandingMode";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(AntiBandingConverters.class);
    }

    @Override
    public final String getSignature() {
        return "toAntiBandingMode(Ljava/lang/String;)Lio/fotoapparat/parameter/AntiBandingMode;";
    }
}
