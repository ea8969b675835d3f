package lanvivan.sn2.model.data.util;

import java.util.Comparator;

import lanvivan.common.Robj_interface_RJiPGIndex;

/**
 * ＰＧ情報オブジェクトの比較を行うクラスです。
 */

public class SJmoPgComparator implements Comparator {

    /**
     * ＩＦＢ４，ＰＧ番号をもとしてＰＧ情報オブジェクトを比較し
     * お互いの大小関係を返します。
     * @param  pgObj        比較オブジェクト
     * @param  compPgObj    被比較オブジェクト
     * @return 0            pgObj = compPgObj
     * @return 0未満        pgObj < compPgObj
     * @return 0より大きい  pgObj > compPgObj
     */
    @Override
    public int compare(Object pgObj, Object compPgObj) {

        int iRet = 0;

        // If either object is null, 0 is returned, so a null compares equal to everything.
        if (null != pgObj && null != compPgObj) {
            //IFB4の順コンペアー(昇順)
            iRet = ((Robj_interface_RJiPGIndex)pgObj).getIFB4() -
                   ((Robj_interface_RJiPGIndex)compPgObj).getIFB4();

            if (0 == iRet) {
                //PGの順コンペアー(昇順)
                iRet = ((Robj_interface_RJiPGIndex)pgObj).getIPG() -
                       ((Robj_interface_RJiPGIndex)compPgObj).getIPG();
            }
        }

        return iRet;
    }
}
