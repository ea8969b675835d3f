/*
 * Supplies the zero-page reuse confirmation table from cached confirmation data, not from fetched
 * models. setModelData passes an empty map to the base class, then takes the first cached
 * SJctrZeroPageConfirmData and registers its LDEV detail list under KEY_CLASS_GETLDEVDETAIL.
 * getBasicDataList reads the list through the KEY_CLASS_ZEROCONFIRMDATA cache key instead.
 * initTable sets up seven LDEV detail columns. The filter and range hooks return an empty list and
 * null for any kind class.
 */
package lanvivan.sn2.controller.wizard.vvol.zeropage;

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
public class SJctrZeroPageConfirmTableModel extends SJctrTableDataModel implements SJctrHDPDef {

	public SJctrZeroPageConfirmTableModel() {
		super( false );
	}

	@Override
	public List<?> getBasicDataList( Class<?> cls ) {
		// 確認データを取得する
		List<?> confirmDataList = getDataController().getProxy().getCache( KEY_CLASS_ZEROCONFIRMDATA );
		// Requires the cache to return a non-empty list; only the first element is cast and used.
		SJctrZeroPageConfirmData confirmData = ( SJctrZeroPageConfirmData ) confirmDataList.get( 0 );

		return confirmData.getLdevDetailList();
	}

	@Override
	protected void setModelData( Map<SJctrGetDirectWrapper, List<?>> models ) {
		// The models argument is ignored. The base class receives an empty map, and the rows come
		// from the cached confirmation object alone.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData( map );
		List<?> confirmDataList = null;

		// 直接キャッシュを取得する
		confirmDataList = getDataController().getProxy().getCache( SJctrZeroPageConfirmData.class );

		// キャッシュデータの中身が無い場合、処理しない
		if ( confirmDataList == null || confirmDataList.size() == 0 ) {
			// If the cache is missing or empty, the table stays empty and the method only logs.
			getLogUty().putlog( "setModelData", "confirmData not found" );
			return;
		}

		SJctrZeroPageConfirmData data = ( SJctrZeroPageConfirmData ) confirmDataList.get( 0 );
		// The LDEV detail list from the cached object is stored as basic data under the LDEV
		// detail key.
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
		// No search terms are produced for any kind class.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange( Class<?extends SJmoGetKind_IF> kindClass ) {
		// No range is produced, whatever kind class is passed.
		return null;
	}
}
