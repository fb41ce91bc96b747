package im.dacer.androidcharts;

/**
 * Convenience class that declares application-specific resources.
 *
 */
  public final class R {
  private R() {
    // Hide the public constructor
  }

  /**
   * Convenience class that declares application-specific drawable resources.
   */
  public static final class drawable {
    private drawable() {
    }

    public static final int popup_blue = 0x7f0700c3;
    public static final int popup_green = 0x7f0700c4;
    public static final int popup_red = 0x7f0700c5;
    public static final int popup_white = 0x7f0700c6;
  }
}
