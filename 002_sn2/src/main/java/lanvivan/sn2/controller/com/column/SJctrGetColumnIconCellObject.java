/*
 * Icon cell object that ignores the model list and asks its own column for the icon ID. The column
 * must implement the nested SJctrColumnGetIconIdIF.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

/**
 * カラム毎にID取得用意インターフェースに記述されたgetIconIdからIDを取ります.
 *
 */
public class SJctrGetColumnIconCellObject extends
        SJctrColumnCellObjectForIcon {

    @Override
    public int getIconID(List<?> aModelList) {
        // A column that does not implement SJctrColumnGetIconIdIF makes this cast throw
        // ClassCastException.
        SJctrColumnGetIconIdIF column = (SJctrColumnGetIconIdIF) getColumn();
        return column.getIconId();
    }

    public interface SJctrColumnGetIconIdIF {
        /**
         * セルオブジェクトで使用されるID値を設定する.
         * @param id テーブルで使用されるID
         */
        void setIconId(int id);
        /**
         * セルオブジェクトで使用されるID値を得る.
         * @return ID値を返します.
         */
        int getIconId();
    }
}
