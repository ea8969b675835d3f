/*
 * Abstract base for controllers that keep the storage ID and path group ID chosen on a screen, set
 * from the first two parameters.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * 外部ストレージ配下のストレージパスグループの選択DCの抽象クラスです。
 *
 */
public abstract class SJctrExsSystemPathGrpSelectDC extends SJctrDataController {

  protected SJctrExsSystemPathGrpSelectDC(int dispId) throws SJcException {
    super(dispId);
  }

  private int selectSystem = -1;
  private int selectPathGroup = -1;

  @Override
  public void setParameter(Object... args) {
    // With fewer than two arguments, neither ID changes. A non-Integer argument leaves only its
    // own ID unchanged, so -1 stays until an Integer arrives.
    if (args.length >= 2) {
      if (args[0] instanceof Integer) {
        selectSystem = (Integer) args[0];
      }

      if (args[1] instanceof Integer) {
        selectPathGroup = (Integer) args[1];
      }
    }
  }

  /**
   * ストレージの選択ID を取得します。
   * @return　ストレージの選択ID
   */
  public int getSelectSystem() {
    return selectSystem;
  }

  /**
   * パスグループの選択IDを取得します。
   * @return パスグループの選択ID
   */
  public int getSelectPathGroup() {
    return selectPathGroup;
  }
}
