/*
 * Defines the confirmation table for CHAP user removal: rows of port details with two columns,
 * port ID and CHAP user name.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.removeportchapusers;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrChapUserNameColumnFromPortDetail;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * CHAPユーザ削除確認ウィザードTableモデル。<br>
 * 
 */
public class SJctrRemovePortChapUsersConfirmTableModel extends
		SJctrTableModelBase<SJmoPortDetail> {
	
	/**
	 * Tableの初期化<br>
	 */
	@Override
	protected void initTable() {

        SJctrPortNameColumnFromPortDetail portIDCol
        = new SJctrPortNameColumnFromPortDetail("COM_COL_PORT_ID");
        addColumn(portIDCol);

        SJctrChapUserNameColumnFromPortDetail chapUserCol
        = new SJctrChapUserNameColumnFromPortDetail("COM_COL_CHAP_USER_NAME");
        addColumn(chapUserCol);

        // Rows are identified by the port ID column, with SJmoPortDetail as the row class.
        setPrimaryColumn("COM_COL_PORT_ID");
		setPrimaryClass(SJmoPortDetail.class);
	}
}
