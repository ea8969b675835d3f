/*
 * Supplies the rows and columns of a confirmation table of external physical paths. setModelData
 * ignores the models it is given. It instead copies the target port manager and port details from
 * the first confirm data object in the proxy cache into the basic data map. getBasicDataList then
 * returns that object's physical path list, sorted by a comparator built from the manager stored
 * there. initTable sets up five columns that read physical path info, with port name as the
 * primary column.
 */
package lanvivan.sn2.controller.wizard.uvm.editextwwns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalWWNColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrIOTOVColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathWatchColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrQDepthColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrExdPhysicalPathPortWWNComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

public class SJctrEditExtWwnsConfirmTableModel extends SJctrTableDataModel {

	// 物理パス一覧
	protected static final String KEY_PTNAME = "COM_COL_PTNAME";
	/**
	 * Private, unlike the other keys, which the iSCSI subclass reuses; that subclass shows no WWN
	 * column.
	 */
	private static final String KEY_PTWWN = "COM_COL_PTWWN";
	protected static final String KEY_QDEPTH = "COM_COL_QDEPTH";
	protected static final String KEY_IOTOV = "COM_COL_IOTOV";
	protected static final String KEY_PATHBLKSEC = "COM_COL_PATHBLKSEC";

	public SJctrEditExtWwnsConfirmTableModel() {
		// Defaults to a table without paging.
		this(false);
	}

	public SJctrEditExtWwnsConfirmTableModel( boolean paging ) {
		super(paging);
	}

	/**
	 * The requested class is not consulted, so every call returns the same physical path list.
	 * With no cached confirm data, or a null path list, an empty list is returned.
	 */
	@Override
	public List<?> getBasicDataList( Class<?> cls ) {

		List<?> retList = new ArrayList<SJmoExdPhysicalPathInfo>();

		// 実行前再取得データを取得
		List<?> confirmDataList = this.getDataController().getProxy().getCache(
				SJctrEditExtWwnsConfirmData.class );

		if( confirmDataList != null && confirmDataList.size() != 0 ) {

			SJctrEditExtWwnsConfirmData confirmData
				= (SJctrEditExtWwnsConfirmData)confirmDataList.get(0);

			// テーブル表示用データリストに物理パスオブジェクト一覧を格納
			List<SJmoExdPhysicalPathInfo> tableKeyList =
				confirmData.getExdPhysicalPathInfo();

			if( tableKeyList != null ) {
				retList = tableKeyList;
			}
		}

		// 物理パスのソート
		List<?> targetPortMgrList =(List<?>)this.getBasicDataMap()
				.get( SJmoGetExdTargetPortInfoMgr.class );

		// Sorting uses the manager that setModelData put in the basic data map. If that entry is
		// missing or empty, the list keeps its cache order.
		if( targetPortMgrList != null && ! targetPortMgrList.isEmpty() ) {

			SJmoExdTargetPortInfoMgr targetPortMgr =
				(SJmoExdTargetPortInfoMgr)targetPortMgrList.get(0);

			SJctrExdPhysicalPathPortWWNComparator pathCmp =
				new SJctrExdPhysicalPathPortWWNComparator( targetPortMgr );

			// Collections.sort reorders the list returned by getExdPhysicalPathInfo in place
			// rather than a copy of it.
			Collections.sort( (List<SJmoExdPhysicalPathInfo>)retList, pathCmp );
		}

		return retList;
	}

	/**
	 * The superclass always gets an empty map, so the models argument is not used; the table's
	 * data comes only from the cached confirm data.
	 */
	@Override
	protected void setModelData( Map<SJctrGetDirectWrapper, List<?>> models ) {

		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);

		// 実行前再取得データを取得
		List<?> confirmDataList = this.getDataController().getProxy().getCache(
				SJctrEditExtWwnsConfirmData.class );

		if( confirmDataList != null && confirmDataList.size() != 0 ) {

			SJctrEditExtWwnsConfirmData confirmData
				= (SJctrEditExtWwnsConfirmData)confirmDataList.get(0);

			// テーブル生成に必要な情報を取得(共通処理)
			// 外部WWN管理情報
			this.setBasicData(
					SJmoGetExdTargetPortInfoMgr.class,
					confirmData.getExdTargetPortInfoMgr() );
			// ポート詳細情報
			this.setBasicData(
					SJmoGetPortDetail.class,
					confirmData.getPortDetail() );
		} else {
			// Without confirm data no basic data is set, and getBasicDataList returns an empty,
			// unsorted list.
			this.getLogUty().putlog(
					"setModelData", "confirmData not found" );
		}
	}

	/**
	 * No search filter is built for any kind, and createModelRange below likewise returns null.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kind ) {

		return null;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kind ) {

		return null;
	}

	@Override
	protected void initTable() {

		// Columns are added in this order: port ID, external WWN, queue depth, IO timeout, path
		// watch.
		this.addColumn(
				new SJctrPortIDColumnFromExdPhysicalPathInfo( KEY_PTNAME ));
		this.addColumn(
				new SJctrExternalWWNColumnFromExdPhysicalPathInfo( KEY_PTWWN ));
		this.addColumn(
				new SJctrQDepthColumnFromExdPhysicalPathInfo( KEY_QDEPTH ));
		this.addColumn(
				new SJctrIOTOVColumnFromExdPhysicalPathInfo( KEY_IOTOV ));
		this.addColumn(
				new SJctrPathWatchColumnFromExdPhysicalPathInfo( KEY_PATHBLKSEC ));

		// Rows are identified by the port name column and by the physical path info class.
		this.setPrimaryColumn( KEY_PTNAME );

		this.setPrimaryClass( SJmoExdPhysicalPathInfo.class );
	}
}
