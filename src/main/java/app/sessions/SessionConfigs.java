/*
 * An immutable value holding five nullable session settings. equals compares all five fields with
 * null-safe Intrinsics.areEqual. hashCode folds the same five fields with a multiplier of 31,
 * counting each null as 0, so equal objects always hash alike. toString lists every field by name
 * for logging.
 */
package app.sessions;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
    public final Boolean sessionEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionRestartTimeout;
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;
    
    public SessionConfigs(Boolean sessionEnabled,
    Double sessionSamplingRate,
    Integer sessionRestartTimeout,
    Integer cacheDuration,
    Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }
    
    @Override()
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof SessionConfigs)) {
            return false;
        }
        SessionConfigs configs = (SessionConfigs) other;
        // Intrinsics.areEqual treats two nulls as equal, so two configs with the same fields unset
        // compare equal.
        if (!Intrinsics.areEqual(sessionEnabled, configs.sessionEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(sessionSamplingRate, configs.sessionSamplingRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(sessionRestartTimeout, configs.sessionRestartTimeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(cacheDuration, configs.cacheDuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(cacheUpdatedTime, configs.cacheUpdatedTime)) {
            return false;
        }
        return true;
    }
    
    @Override()
    public final int hashCode() {
        // With every field null the hash is 0. With only sessionEnabled true, whose hash is 1231,
        // the steps are 1231×31=38161, ×31=1182991, ×31=36672721, ×31=1136854351, plus 0, giving
        // 1136854351.
        int result = (sessionEnabled == null ? 0 : sessionEnabled.hashCode()) * 31;
        result = (result + (sessionSamplingRate == null ? 0 : sessionSamplingRate.hashCode())) * 31;
        result = (result + (sessionRestartTimeout == null ? 0 : sessionRestartTimeout.hashCode())) * 31;
        result = (result + (cacheDuration == null ? 0 : cacheDuration.hashCode())) * 31;
        return result + (cacheUpdatedTime != null ? cacheUpdatedTime.hashCode() : 0);
    }
    
    @Override()
    public final java.lang.String toString() {
        return "SessionConfigs(sessionEnabled=" + sessionEnabled + ", sessionSamplingRate=" + sessionSamplingRate
                + ", sessionRestartTimeout=" + sessionRestartTimeout + ", cacheDuration=" + cacheDuration
                + ", cacheUpdatedTime=" + cacheUpdatedTime + ")";
    }
}
