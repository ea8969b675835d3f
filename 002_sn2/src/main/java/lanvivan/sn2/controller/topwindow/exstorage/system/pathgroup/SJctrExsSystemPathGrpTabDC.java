/*
 * Tab controller with two tabs for a selected path group, mapped volumes and external paths, each
 * shown by its own data controller class.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.path.SJctrExsPathGrpExtPathsDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.volume.SJctrExsPathGrpMappedVolsDC;

public class SJctrExsSystemPathGrpTabDC extends SJctrTabDataController {

  public static final String TAB_EXS_PTHGRP_MAPPEDVOLS = "TAB_EXS_PTHGRP_MAPPEDVOLS";
  public static final String TAB_EXS_PTHGRP_EXTPATHS = "TAB_EXS_PTHGRP_EXTPATHS";

  /**
   * タブ用表示ID
   */
  private static final int DISP_ID = 1052675;

  public SJctrExsSystemPathGrpTabDC() throws SJcException {
    // DISP_ID is the fixed display ID handed to the base controller.
    super(DISP_ID);
  }

  @Override
  public void initGuidance(SJctrComUtility util) {
    // マップストレージボリューム一覧
    String mappedVolsLabel = util.getGuidance("MAPPED_VOLS");
    // Each tab pairs a key constant, a label taken from guidance text, and the data controller
    // class that builds its contents.
    addTab(TAB_EXS_PTHGRP_MAPPEDVOLS, mappedVolsLabel,
        SJctrExsPathGrpMappedVolsDC.class);

    // 外部パス一覧
    String extPathsLabel = util.getGuidance("EXT_PATHS");
    addTab(TAB_EXS_PTHGRP_EXTPATHS, extPathsLabel, SJctrExsPathGrpExtPathsDC.class);

  }

}
