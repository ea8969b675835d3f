/*
 * Checks and presents the cached confirm data for the iSCSI target variant of the external WWN
 * edit. It extends the WWN confirm controller in three ways. The cached object must be iSCSI
 * confirm data with a non-null target path list, the iSCSI table model replaces the plain one, and
 * that path list is added to the table's basic data.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

public class SJctrEditExtiSCSITargetConfirmDC extends SJctrEditExtWwnsConfirmDC {
	// 親パネル
	private static final int DISP_ID = 17834079;

	public SJctrEditExtiSCSITargetConfirmDC() throws SJcException {
		super(DISP_ID );
	}

	@Override
	public boolean checkStartData() {

		// Never false: each failure is thrown as an SJcException, which is unchecked because this
		// method declares no throws clause.
		boolean ret = true;
		int errorCode = RESULT_NORMAL;

		List<?> confirmDataList = this.getCache(
				SJctrEditExtWwnsConfirmData.class );

		if( confirmDataList == null || confirmDataList.size() == 0 ) {
			SJctrError err = new SJctrError(
					6,
					22,
					EDIT_EXTWWNS_NOT_FOUND_PARAM
					);

			SJcException exp = err.createException();

			throw exp;
		} else if( !(confirmDataList.get(0) instanceof SJctrEditExtiSCSITargetConfirmData ) ) {
			SJctrError err = new SJctrError(
					6,
					22,
					EDIT_EXTWWNS_NOT_FOUND_PARAM
					);

			SJcException exp = err.createException();

			throw exp;
		} else {
			SJctrEditExtiSCSITargetConfirmData confirmData = (SJctrEditExtiSCSITargetConfirmData) confirmDataList.get(0);
			// 指定されていないパラメータがないか確認
			checkConfirmData( confirmData );
		}

		return ret;
	}

	@Override
	protected void checkConfirmData( SJctrEditExtWwnsConfirmData confirmData ) {

		// The parent's checks run before the iSCSI path list is examined.
		super.checkConfirmData( confirmData );

		SJctrEditExtiSCSITargetConfirmData iSCSIConfirmData = (SJctrEditExtiSCSITargetConfirmData)confirmData;
		List<SJmoPortIscsiTargetPathInfo> ptItPathList = iSCSIConfirmData.getPortiscsiTargetPathList();

		// Null arises only when the setter was given null, since the field starts as an empty
		// list; an empty list passes.
		if( ptItPathList == null ) {
			SJctrError err = new SJctrError(
					6,
					22,
					EDIT_EXTWWNS_NOT_FOUND_PARAM
					);

			SJcException exp = err.createException();

			throw exp;
		}
	}

	@Override
	protected void initDataModel() {

		// 確認テーブルの設定
		SJctrEditExtiSCSITargetConfirmTableModel confirmTable
			= new SJctrEditExtiSCSITargetConfirmTableModel();

		this.addDataObjectModel( "COM_TABLE", confirmTable );
	}

	@Override
	protected void setTableBasicData(
			SJctrEditExtWwnsConfirmData confirmData,
			SJctrTableDataModel table ) {

		// Parent basic data is set first; the iSCSI path list is then added under its own kind
		// key.
		super.setTableBasicData(confirmData, table);

		SJctrEditExtiSCSITargetConfirmData iSCSIConfirmData = (SJctrEditExtiSCSITargetConfirmData)confirmData;
		table.setBasicData(
				SJmoGetPortIscsiTargetPathInfo.class,
				iSCSIConfirmData.getPortiscsiTargetPathList() );
	}

}
