/*
 * Confirmation table for the iSCSI target variant. It has the same physical path rows as the WWN
 * table, ordered by iSCSI target path and shown with virtual port, remote IP address and iSCSI
 * target name columns. Both overrides cast the first cached confirm data object to the iSCSI type.
 * The confirm controller's checkStartData rejects any other type, so the casts hold once that
 * check has passed.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrIOTOVColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathWatchColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrQDepthColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrVirtualPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPhysicalPathiSCSITargetPathComparator;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

public class SJctrEditExtiSCSITargetConfirmTableModel extends SJctrEditExtWwnsConfirmTableModel {

	private static final String KEY_EXT = "COM_COL_EXT";
	private static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";
	private static final String KEY_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";

	public SJctrEditExtiSCSITargetConfirmTableModel() {
		super(false);
	}

	/**
	 * Unlike the parent, this method takes the target port manager straight from the confirm data,
	 * not from the basic data map. Sorting happens only when the path list is non-null.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> retList = new ArrayList<SJmoExdPhysicalPathInfo>();

		// 実行前再取得データを取得
		List<?> confirmDataList = this.getDataController().getProxy().getCache(
				SJctrEditExtWwnsConfirmData.class );

		if( confirmDataList != null && confirmDataList.size() != 0 ) {
			SJctrEditExtiSCSITargetConfirmData confirmData = (SJctrEditExtiSCSITargetConfirmData) confirmDataList.get(0);
			// テーブル表示用データリストに物理パスオブジェクト一覧を格納
			List<SJmoExdPhysicalPathInfo> tableKeyList = confirmData.getExdPhysicalPathInfo();

			if( tableKeyList != null ) {
				retList = tableKeyList;

				List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfoList = confirmData.getPortiscsiTargetPathList();
				// Requires a non-empty target port manager list.
				SJmoExdTargetPortInfoMgr targetPortMgr = (SJmoExdTargetPortInfoMgr) confirmData.getExdTargetPortInfoMgr().get(0);

				// The comparator receives the list being sorted as well as the iSCSI target paths.
				// Collections.sort then reorders that same list in place.
				SJctrPhysicalPathiSCSITargetPathComparator itPathComp = new SJctrPhysicalPathiSCSITargetPathComparator(
						tableKeyList, portiSCSITargetPathInfoList, targetPortMgr);

				Collections.sort( (List<SJmoExdPhysicalPathInfo>)retList , itPathComp );
			}
		}

		return retList;
	}

	@Override
	protected void setModelData( Map<SJctrGetDirectWrapper, List<?>> models ) {
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		// super here is the WWN table model's setModelData, which already reads the same cache and
		// either sets the first two entries below or logs a miss. So those two entries are set
		// twice, and a missing cache is logged twice.
		super.setModelData(map);

		// 実行前再取得データを取得
		List<?> confirmDataList = this.getDataController().getProxy().getCache(	SJctrEditExtWwnsConfirmData.class );

		if( confirmDataList != null && confirmDataList.size() != 0 ) {
			SJctrEditExtiSCSITargetConfirmData confirmData = (SJctrEditExtiSCSITargetConfirmData)confirmDataList.get(0);

			// テーブル生成に必要な情報を取得(共通処理)
			// 外部WWN管理情報
			this.setBasicData(
					SJmoGetExdTargetPortInfoMgr.class,
					confirmData.getExdTargetPortInfoMgr() );
			// ポート詳細情報
			this.setBasicData(
					SJmoGetPortDetail.class,
					confirmData.getPortDetail() );
			// リソースパス対応付け情報
			this.setBasicData(
					SJmoGetPortIscsiTargetPathInfo.class,
					confirmData.getPortiscsiTargetPathList() );
		} else {
			this.getLogUty().putlog(
					"setModelData", "confirmData not found" );
		}
	}

	@Override
	protected void initTable() {
		// Port ID stays the first and primary column; the parent's private WWN key is not used.
		this.addColumn( new SJctrPortIDColumnFromExdPhysicalPathInfo( KEY_PTNAME ) );

		// 仮想ポート
		this.addColumn( new SJctrVirtualPortIDColumnFromExdPhysicalPathInfo( "COM_COL_VPORT_ID" ));

		// 外部
		SJctrParentColumn external = new SJctrParentColumn( KEY_EXT );
		// The IP address and iSCSI target name columns are attached to this parent column rather
		// than to the table, after it has been added.
		external.setPartsId( "EXTERNAL3" );
		this.addColumn( external );

		// IPアドレス(外部側)
		external.addColumn( new SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo( KEY_IP_ADDRESS ) );
		// iSCSIターゲット
		SJctrWwnItNameColumnFromExdPhysicalPathInfo itName = new SJctrWwnItNameColumnFromExdPhysicalPathInfo( KEY_ISCSI_TARGET_NAME );
		itName.setPartsId( "ISCSI_TARGET_NAME" );
		external.addColumn(itName );

		// キュー深度
		this.addColumn(new SJctrQDepthColumnFromExdPhysicalPathInfo( KEY_QDEPTH ));
		// IO応答監視時間
		this.addColumn(new SJctrIOTOVColumnFromExdPhysicalPathInfo( KEY_IOTOV ));
		// パス監視間隔
		this.addColumn(new SJctrPathWatchColumnFromExdPhysicalPathInfo( KEY_PATHBLKSEC ));


		this.setPrimaryColumn( KEY_PTNAME );

		this.setPrimaryClass( SJmoExdPhysicalPathInfo.class );

	}

}
