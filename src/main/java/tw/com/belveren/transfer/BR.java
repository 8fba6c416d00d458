/*
 * Assigns each bindable property name a fixed int id. _all is 0, and the other nineteen names
 * follow in ASCII order with ids 1 through 19, so every id is distinct and the range has no gaps.
 */
package tw.com.belveren.transfer;

public class BR {
  public static final int _all = 0;

  public static final int bankInfo = 1;

  public static final int bonusInfo = 2;

  public static final int content = 3;

  public static final int info = 4;

  public static final int itemInfo = 5;

  public static final int loginRegisterViewModel = 6;

  public static final int mModel = 7;

  public static final int mPresenter = 8;

  public static final int mViewModel = 9;

  public static final int model = 10;

  public static final int paymentLayoutShimmerResId = 11;

  public static final int paymentMethodModel = 12;

  public static final int presenter = 13;

  public static final int recordInfo = 14;

  public static final int selectPresenter = 15;

  public static final int strangerModel = 16;

  public static final int tipAlertText = 17;

  public static final int title = 18;

  public static final int viewModel = 19;
}
