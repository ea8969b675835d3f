/*
 * A read-only label model that sums up the cached emulation types in one string. fireItemSelected
 * and setSelect are overridden with empty bodies, so selecting it does nothing. makeDataObject
 * copies and sorts the types. It then joins them: an entry whose part before the first '-' differs
 * from the previous entry's is added after ",", and one with the same part adds only its suffix
 * after "/".
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.viewldevid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrSelectableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

/*****************************************************************************
 * エミュレーションタイプ
 ***************************************************************************/
public class SJctrViewLDEVIDEmuSelectableDataModel
            extends SJctrSelectableDataModel
            implements SJctrCVSMacro, SJctrCreateLDEVsDef {

    /*************************************************************************
     * Nothing
     ***********************************************************************/
    @Override
    public void fireItemSelected() {
        // 処理なし
    }

    /*************************************************************************
     * setSelect
     ***********************************************************************/
    @Override
    public void setSelect(boolean flg) {
        // 処理なし
    }

    /*************************************************************************
     * データオブジェクト作成します。
     ***********************************************************************/
    public void makeDataObject() {

        // 表示対象EmuType名格納
        List targetList =
                (List)getDataController().getProxy().getCache(
                        "EMUTYPE_DATA");

        // Listを使ってみる
        ArrayList targetEmuTypeList = new ArrayList();
        // 要素追加
        for (int j = 0; j < targetList.size(); j++) {
            // The cached list is copied before sorting so the cache keeps its order.
            // SJctrViewLDEVIDMapModel reads element 0 of the same "EMUTYPE_DATA" cache as its
            // target type.
            targetEmuTypeList.add(targetList.get(j));
        }
        // ソートする
        Collections.sort(targetEmuTypeList);

        // エミュレーションタイプを文字列に連結
        String targetEmuTypeString = (String)targetEmuTypeList.get(0);
        // The first sorted entry is taken whole, so the list must not be empty. Every entry must
        // contain '-', because indexOf returns -1 when it is absent and substring(0, -1) would
        // fail.
        for (int i = 1; i < targetEmuTypeList.size(); i++) {
            String emuType = (String)targetEmuTypeList.get(i);
            // Each entry is compared only with the entry just before it. For example, the sorted
            // list ["A-1", "A-2", "B-3"] gives "A-1/2,B-3".
            String checkEmuType = (String)targetEmuTypeList.get(i-1);
            if (!emuType.substring(0, emuType.indexOf("-")
                    ).equals(checkEmuType.substring(0, checkEmuType.indexOf("-")))) {
                targetEmuTypeString += "," + emuType;
            } else {
                emuType = emuType.substring(emuType.indexOf("-") + 1);
                targetEmuTypeString += "/" + emuType;
            }
        }

        // エミュレーションタイプを表示
        setLabel(targetEmuTypeString);
    }
}
