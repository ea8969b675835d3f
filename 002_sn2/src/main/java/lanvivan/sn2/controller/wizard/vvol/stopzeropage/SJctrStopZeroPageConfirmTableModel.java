/*
 * Supplies the stop-zero-page confirmation table from cached confirmation data instead of fetched
 * model data. setModelData hands the base model an empty map, then reads the first cached
 * SJctrStopZeroPageConfirmData and registers its LDEV detail list under KEY_CLASS_GETLDEVDETAIL.
 * getBasicDataList returns the same kind of list, read through the KEY_CLASS_STOPZEROCONFIRMDATA
 * cache key. initTable defines seven columns built from LDEV detail rows. The filter and range
 * hooks add no search terms and no range for any kind class.
 */
package lanvivan.sn2.controller.wizard.vvol.stopzeropage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 確認画面のテーブルモデル。
 *
 */
public class SJctrStopZeroPageConfirmTableModel extends SJctrTableDataModel implements SJctrHDPDef {

	public SJctrStopZeroPageConfirmTableModel() {
		super( false );
	}

	@Override
	public List<?> getBasicDataList( Class<?> cls ) {
		// 確認データを取得する
		List<?> confirmDataList = getDataController().getProxy().getCache( KEY_CLASS_STOPZEROCONFIRMDATA );
		// Assumes the cache lookup returned a list with at least one element; only index 0 is
		// read.
		SJctrStopZeroPageConfirmData confirmData = ( SJctrStopZeroPageConfirmData ) confirmDataList.get( 0 );

		return confirmData.getLdevDetailList();
	}

	@Override
	protected void setModelData( Map<SJctrGetDirectWrapper, List<?>> models ) {
		// The incoming models map is not used. An empty map goes to the base class, so the rows
		// come only from the cache read below.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData( map );
		List<?> confirmDataList = null;

		// 直接キャッシュを取得する
		confirmDataList = getDataController().getProxy().getCache( SJctrStopZeroPageConfirmData.class );

		// キャッシュデータの中身が無い場合、処理しない
		if ( confirmDataList == null || confirmDataList.size() == 0 ) {
			// With no cached confirmation data, the table keeps the empty base data and only a log
			// line is written.
			getLogUty().putlog( "setModelData", "confirmData not found" );
			return;
		}

		SJctrStopZeroPageConfirmData data = ( SJctrStopZeroPageConfirmData ) confirmDataList.get( 0 );
		// The cached LDEV detail list becomes the table's basic data, keyed by
		// KEY_CLASS_GETLDEVDETAIL.
		setBasicData( KEY_CLASS_GETLDEVDETAIL, data.getLdevDetailList() );
	}

	@Override
	protected void initTable() {
		// テーブルデータ初期化
		addColumn( new SJctrLdevIdFromLdevDetailColumn( "COM_COL_LDEVID" ) );
		addColumn( new SJctrLdevNameFromLdevDetailColumn( "COM_COL_LDEVNAME" ));
		addColumn( new SJctrPoolNameFromLDEVDetailColumn( "COM_COL_POOLNAME" ));
		addColumn( new SJctrEmulationTypeFromLdevDetailColumn( "COM_COL_EMUTYPE" ));
		addColumn( new SJctrCapacityColumnFromLdevDetail( "COM_COL_LDEVCAP" ));
		addColumn( new SJctrVolumeTypeFromLdevDetailColumn( "COM_COL_VOLTYPE" ) );
		addColumn(new SJctrLdevAttributeFromLdevDetailColumn( "COM_COL_LDEVATTR" ));
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter( Class<?extends SJmoGetKind_IF> kindClass ) {
		// The returned list is empty for every kind class, so no search terms are applied.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange( Class<?extends SJmoGetKind_IF> kindClass ) {
		// Null is returned whatever kind class is passed, so no range is set.
		return null;
	}
}
