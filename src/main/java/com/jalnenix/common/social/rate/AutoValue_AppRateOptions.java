/*
 * Immutable AppRateOptions holding five int settings and an optional preferences name. Its Builder
 * refuses to build until every int has been set. equals and hashCode cover all six values, and
 * equals accepts any AppRateOptions with the same values.
 */
package com.jalnenix.common.social.rate;

final class AutoValue_AppRateOptions extends AppRateOptions {
  private final int daysAfterInstall;
  private final int daysOfUseAfterInstall;
  private final int launchTimes;
  private final int remindInterval;
  private final int resetMode;
  private final String preferencesName;

  /**
   * Private, so instances come only from Builder.build().
   */
  private AutoValue_AppRateOptions(
      int daysAfterInstall,
      int daysOfUseAfterInstall,
      int launchTimes,
      int remindInterval,
      int resetMode,
      String preferencesName) {
    this.daysAfterInstall = daysAfterInstall;
    this.daysOfUseAfterInstall = daysOfUseAfterInstall;
    this.launchTimes = launchTimes;
    this.remindInterval = remindInterval;
    this.resetMode = resetMode;
    this.preferencesName = preferencesName;
  }

  @Override public int daysAfterInstall() {
    return daysAfterInstall;
  }

  @Override public int daysOfUseAfterInstall() {
    return daysOfUseAfterInstall;
  }

  @Override public int launchTimes() {
    return launchTimes;
  }

  @Override public int remindInterval() {
    return remindInterval;
  }

  @Override public int resetMode() {
    return resetMode;
  }

  @Override public String preferencesName() {
    return preferencesName;
  }

  @Override
  public String toString() {
    return "AppRateOptions{"
         + "daysAfterInstall=" + daysAfterInstall + ", "
         + "daysOfUseAfterInstall=" + daysOfUseAfterInstall + ", "
         + "launchTimes=" + launchTimes + ", "
         + "remindInterval=" + remindInterval + ", "
         + "resetMode=" + resetMode + ", "
         + "preferencesName=" + preferencesName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any AppRateOptions implementation with
    // equal values counts as equal.
    if (o instanceof AppRateOptions) {
      AppRateOptions that = (AppRateOptions) o;
      return (this.daysAfterInstall == that.daysAfterInstall())
           && (this.daysOfUseAfterInstall == that.daysOfUseAfterInstall())
           && (this.launchTimes == that.launchTimes())
           && (this.remindInterval == that.remindInterval())
           && (this.resetMode == that.resetMode())
           && ((this.preferencesName == null) ? (that.preferencesName() == null) : this.preferencesName.equals(that.preferencesName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in declaration order; int overflow wraps
    // silently. A null name adds 0.
    int h = 1;
    h *= 1000003;
    h ^= this.daysAfterInstall;
    h *= 1000003;
    h ^= this.daysOfUseAfterInstall;
    h *= 1000003;
    h ^= this.launchTimes;
    h *= 1000003;
    h ^= this.remindInterval;
    h *= 1000003;
    h ^= this.resetMode;
    h *= 1000003;
    h ^= (preferencesName == null) ? 0 : this.preferencesName.hashCode();
    return h;
  }

  static final class Builder implements AppRateOptions.Builder {
    /**
     * Boxed, so null marks a property that hasn't been set yet.
     */
    private Integer daysAfterInstall;
    private Integer daysOfUseAfterInstall;
    private Integer launchTimes;
    private Integer remindInterval;
    private Integer resetMode;
    /**
     * Not checked by build, so it may stay null; AppRate then uses its default name.
     */
    private String preferencesName;
    Builder() {
    }
    /**
     * Each setter returns the same builder; setting a property twice keeps the last value.
     */
    @Override
    public AppRateOptions.Builder daysAfterInstall(int daysAfterInstall) {
      this.daysAfterInstall = daysAfterInstall;
      return this;
    }
    @Override
    public AppRateOptions.Builder daysOfUseAfterInstall(int daysOfUseAfterInstall) {
      this.daysOfUseAfterInstall = daysOfUseAfterInstall;
      return this;
    }
    @Override
    public AppRateOptions.Builder launchTimes(int launchTimes) {
      this.launchTimes = launchTimes;
      return this;
    }
    @Override
    public AppRateOptions.Builder remindInterval(int remindInterval) {
      this.remindInterval = remindInterval;
      return this;
    }
    @Override
    public AppRateOptions.Builder resetMode(int resetMode) {
      this.resetMode = resetMode;
      return this;
    }
    @Override
    public AppRateOptions.Builder preferencesName(String preferencesName) {
      this.preferencesName = preferencesName;
      return this;
    }
    @Override
    public AppRateOptions build() {
      // Collects the name of every unset property. With launchTimes and resetMode unset, the
      // message is "Missing required properties: launchTimes resetMode".
      String missing = "";
      if (daysAfterInstall == null) {
        missing += " daysAfterInstall";
      }
      if (daysOfUseAfterInstall == null) {
        missing += " daysOfUseAfterInstall";
      }
      if (launchTimes == null) {
        missing += " launchTimes";
      }
      if (remindInterval == null) {
        missing += " remindInterval";
      }
      if (resetMode == null) {
        missing += " resetMode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above ensure that the Integers are non-null when they are unboxed here.
      return new AutoValue_AppRateOptions(
          this.daysAfterInstall,
          this.daysOfUseAfterInstall,
          this.launchTimes,
          this.remindInterval,
          this.resetMode,
          this.preferencesName);
    }
  }

}
