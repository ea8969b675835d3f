/*
 * Builds the display state of the 256 LDEV cells of one CU for the LDEV ID dialog. Each cell is
 * AVAILABLE_LDEVID, USED_LDEVID or DISABLED_LDEVID, and the list is stored in managed data under
 * KEY_LDEV. makeDataObject builds it for the first CU in "KEY_CU_DATA", and the controller calls
 * getLdevIdCell again when the CU changes. Each cell passes in order through a TSE parity filter,
 * an emulation group check and a check on its LDEV ID kind. It then goes through checkRSGColor,
 * which applies the resource group rule and the pool volume restriction. All input comes from the
 * dialog proxy's caches.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.viewldevid;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIdInfo;

/*****************************************************************************
 * LDEV ID一覧データモデル
 ***************************************************************************/
public class SJctrViewLDEVIDMapModel  extends SJctrSimpleDataModel
                                      implements SJctrCVSMacro,
                                                 SJctrCreateLDEVsDef {

    /*************************************************************************
     * KEY_LDEV
     ***********************************************************************/
    public static final String KEY_LDEV = "COM_LDEV";

    /*************************************************************************
     * LDEVID区分（外部定義）
     ***********************************************************************/
    // 使用可能なLDEVID
    public static final int AVAILABLE_LDEVID          = 0;
    // 既に使われているLDEVID
    public static final int USED_LDEVID               = 1;
    // すべてディセーブルLDEVID
    public static final int DISABLED_LDEVID           = 2;

    /*************************************************************************
     * データオブジェクト作成
     ***********************************************************************/
    @SuppressWarnings("unchecked")
    protected void makeDataObject() {
        //　親ダイアログから表示対象CUを格納
        List targetCuNumberList = 
            (List)getDataController().getProxy().getCache("KEY_CU_DATA");
        String CuNumber = (String)targetCuNumberList.get(0);
        // This is the same hex parse the CU combo uses to preselect its item, so the first map
        // shown matches the preselected CU.
        int iCu = Integer.valueOf(CuNumber,16).intValue();
        getLdevIdCell(iCu);
    }

    /*************************************************************************
     * LDEV IDセルの作成
     *<pre>
     *  CU：00⇒16進数で00
     *  LDEVID：00⇒16進数で00
     *</pre>
     * @param iCu 選択されたCU番号
     ***********************************************************************/
    @SuppressWarnings("unchecked")
    public void getLdevIdCell(int iCu) {
        
        //表示対象CULDEVID情報格納
        List targetCuLdevIDList =
            (List)getDataController().getProxy().getCache("CU_LDEVID_INFO_DATA");
        // TSE属性
        int iTseAttri = 0;
        // The TSE attribute is optional. When it is absent or empty, iTseAttri stays 0 and no
        // parity filter is applied.
        List<?> tseList = (List<?>)getDataController().getProxy().getCache("KEY_SEL_TSEATTRI");
        if (tseList != null && tseList.size() > 0) {
            // The element must be an Integer, since it is cast and unboxed here.
            iTseAttri = (Integer)tseList.get(0);
        }

        // 選択されたCUに含まれるLDEVのレコードを展開
        // 色を格納
        ArrayList<Integer> LdevIdCell = new ArrayList<Integer>(256); 
        // iCu is used directly as a list index, so the list position is the CU number and iCu must
        // be below the list size.
        SJmoCuLdevIdInfo cuLdevIdInfo =
                (SJmoCuLdevIdInfo)targetCuLdevIDList.get(iCu);
        // The array must hold at least 256 entries, because the loop reads indices 0 to 255.
        SJmoLdevIdInfo[] LdevIdInfo = cuLdevIdInfo.getLDEVIDInfo();

        // エミュレーションタイプを判別
        // エミュレーションタイプを取得します。
        // 表示対象EmuType名格納
        List targetEmuTypeList =
                (List)getDataController().getProxy().getCache(
                        "EMUTYPE_DATA");
        // The target is the first emulation type in the cache's own order, which the label model
        // does not re-sort.
        String targetEmuTypeName = (String)targetEmuTypeList.get(0);
        SJctrViewLDEVIDDC ViewLDEVIDDC =
                (SJctrViewLDEVIDDC)getDataController();
        int targetEmuTypeFlg =
                ViewLDEVIDDC.getComCVSUtility(
                        ).getEmuTypeGroup(targetEmuTypeName);
        // Each CU has a fixed 256 cells, and cell i corresponds to LdevIdInfo[i].
        for (int i = 0; i < 256; i++) {
            SJmoLdevIdInfo ldevId = LdevIdInfo[i];
            // TSEの場合
            if (iTseAttri != 0) {
                // TSE属性が2の場合
                if (iTseAttri == 2) {
                    // 奇数の場合
                    if (ldevId.getSCu() % 2 > 0) {
                        // With attribute 2, an odd getSCu is disabled, for example 5 % 2 = 1. The
                        // continue skips the later checks, so the cell stays disabled.
                        LdevIdCell.add(DISABLED_LDEVID);
                        continue;
                    }
                // TSE属性が1の場合
                } else if (iTseAttri == 1) {
                    // 偶数の場合
                    if (ldevId.getSCu() % 2 == 0) {
                        // With attribute 1, an even getSCu is disabled, for example 4 % 2 = 0. Any
                        // other nonzero attribute applies no parity filter.
                        LdevIdCell.add(DISABLED_LDEVID);
                        continue;
                    }
                }
            }
            // ①該当レコードをAvailable LDEVとして白く表示する。
            // Available LDEVとは、以下すべてを満たすレコード。 
            // a. <<引数：EmuTypeID>>と同種のEmulationのグループ(<<EmulationGroup>>) である、
            //    又は<<EmulationGroupなし>>   
            if (ldevId.getEmulationGroup()
                    != (byte)targetEmuTypeFlg
                    && ldevId.getEmulationGroup()
                    != 0
                    && ldevId.getEmulationGroup()
                    != -1) {
                // 使用可能最大EMUから外れている場合ペアでもディセーブル
                LdevIdCell.add(DISABLED_LDEVID);
            // b. <<LDEV ID>>が<<未定義>>、<<コマンドデバイス>>、
            //    <<NVS用予備LDEV>>、<<NVS>>のうちのいずれかである
            } else if (ldevId.getLDEVID() == 0) {
                // This is reached only when the LDEV's emulation group equals the target group
                // cast to byte, or is 0 or -1. Otherwise the cell was already disabled. ID kind 0
                // passes 1, so it becomes AVAILABLE_LDEVID if checkRSGColor allows it.
                int wkColor = checkRSGColor(ldevId, 1);
                LdevIdCell.add(wkColor);
            } else if (ldevId.getLDEVID() == 1
                    || ldevId.getLDEVID() == 2) {
                // ②①以外のレコードをUsed LDEVとして白く表示する。
                // Used LDEVとは、以下すべてを満たすレコード。
                // a. <<引数：EmuTypeID>>と同種のEmulationのグループ(<<EmulationGroup>>) である
                //    又は<<EmulationGroupなし>>   
                // b. <<LDEV ID>>が<<スペアLDEV>>、<<標準LDEV>>、のうちのいずれかである
                // 予約あり色加算
                int wkColor = checkRSGColor(ldevId, 0);
                // ID kinds 1 and 2 pass 0, giving USED_LDEVID if checkRSGColor allows it. Any
                // other ID kind falls to DISABLED_LDEVID.
                LdevIdCell.add(wkColor);
            } else {
                // ③①②以外のレコードをDisable LDEVとして黒く表示する。 
                LdevIdCell.add(DISABLED_LDEVID);
            }
        }
        // DISPSTATEに格納
        SJctrDataObject dispstate = getManageData();
        // Each call replaces the list under KEY_LDEV, so a CU change overwrites the previous CU's
        // cells.
        dispstate.setData(KEY_LDEV, LdevIdCell);
    }

    /*************************************************************************
     * RSGもApplyする場合チェック
     * @param ldevId LDEV ID情報
     * @param color  カラー情報
     * @return 表示する色区分を返します。
     ***********************************************************************/
    public int checkRSGColor(SJmoLdevIdInfo ldevId, int color) {
        // RSG情報取得
        int colorFlg = DISABLED_LDEVID;
        // The caches are read again on every call, and getLdevIdCell can call this up to 256 times
        // per build.
        List rsg = (List)getDataController().getProxy(

                ).getCache("RSG_DATA");
        // The first element of "RSG_DATA" must be a SJctrResourceGroupUtility.
        SJctrResourceGroupUtility rsgClass =
                (SJctrResourceGroupUtility)rsg.get(0);
        SJctrComCVSUtility cvsUty =
                (SJctrComCVSUtility)getComUtility().getCVSUtility();
        List Emu = (List)getDataController().getProxy(

                ).getCache("EMUTYPE_DATA");
        String strEmuType = 
                (String)Emu.get(0);
        // The numeric emulation code of the first cached type is passed to the resource group
        // check.
        int iEmuType =
                cvsUty.getEmu(strEmuType);
        // VLDEV情報
        List<SJmoHUVMVirtualLdev> vldevList = (List<SJmoHUVMVirtualLdev>)
                getDataController().getProxy().getCache(

                        "KEY_VSS_LDEV_DATA");
        // When chkLdevIDRSG returns true the caller's colour is kept. Otherwise the cell stays
        // DISABLED_LDEVID.
        boolean flg = SJctrCVSUtility.chkLdevIDRSG(
                ldevId, rsgClass, iEmuType, cvsUty, vldevList);
        // RSG対象外の場合色設定する
        if (flg) {
            colorFlg = color;
        }

        // プールVOL RSG色表示判定
        // 親ダイアログからプールボリュームRSG取得
        SJctrViewLDEVIDDC ViewLDEVIDDC =
            (SJctrViewLDEVIDDC)getDataController();
        // The pool volume resource group is optional and is applied even after the check above
        // succeeded. For example, with a pool RSG of 3 and an LDEV RSG of 0, the result becomes 2
        // (DISABLED_LDEVID).
        List<Integer> poolVolRSGList = (List<Integer>)ViewLDEVIDDC.getCache("KEY_POOL_VOL_RSGID");
        if (poolVolRSGList != null && poolVolRSGList.size() > 0) {
            // プールVOL RSG判定
            int iPoolVolRSG = poolVolRSGList.get(0).intValue();
            int iLdevRSG = rsgClass.getRsgId(ldevId);
            if (iLdevRSG != iPoolVolRSG) {
                // プールVOLのRSGでない場合ディセーブルにする
                colorFlg = DISABLED_LDEVID;
            }
        }

        // The caller's colour comes back only when the resource group check passes and any pool
        // volume RSG matches.
        return colorFlg;
    }
}
