/*
 * Task confirmation table whose error column is a plain SJctrErrorColumn without a link action,
 * placed before the inherited pool columns.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.column.SJctrErrorColumn;

/**
 * 
 * 「プール作成(タスク)」確認のテーブルデータモデルです。
 * プールのエラーも表示されるテーブルデータモデルを使用します。
 *
 */
public class SJctrCreatePoolsConfirmTableModelTaskWithPoolErr extends
        SJctrCreatePoolsConfirmTableModelTask {

    @Override
    public void initTable() {

        SJctrErrorColumn errColumn = new SJctrErrorColumn("COM_COL_ERROR");
        addColumn(errColumn);

        super.initParentTable();

    }

}
