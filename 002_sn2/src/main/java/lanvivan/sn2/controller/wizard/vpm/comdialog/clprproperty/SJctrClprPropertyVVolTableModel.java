/*
 * Supplies the rows and columns of a table of logical devices for a CLPR property dialog. Rows are
 * not fetched here: getBasicDataList takes an already cached list of SJmoLdevDetail from the
 * owning dialog data controller. While returning it, the method scans the list and sets flags that
 * record whether open and mainframe volumes appear. Filtering and range are left empty or null, so
 * the cached list is shown as is in the seven columns built by initTable.
 */
package lanvivan.sn2.controller.wizard.vpm.comdialog.clprproperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRAIDLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.vpm.SJctrMigratedColumeFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**VVOLタブで表示する内容のデータモデル
 * <br>
 */
public class SJctrClprPropertyVVolTableModel extends SJctrTableDataModel{

	public SJctrClprPropertyVVolTableModel() {
		super(false);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Starts as an immutable empty list so that, when the data controller is not a
		// SJctrClprPropertyDialogDC, the scan below runs zero times, both volume flags stay false
		// and an empty list is returned.
		List<SJmoLdevDetail> basicDataList = Collections.emptyList();
		Object dc = getDataController();
		if(dc instanceof SJctrClprPropertyDialogDC){
			SJctrClprPropertyDialogDC clprPropDc = (SJctrClprPropertyDialogDC)dc;
			// The list is read from the dialog's cache under KEY_CLASS_LDEV_DETAIL; the cast is
			// unchecked, so the cache must hold SJmoLdevDetail elements under that key.
			basicDataList = (List<SJmoLdevDetail>)clprPropDc.getCache(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL);
		}

		// フラグの設定
		{
			boolean bOpenFlg = false;
			boolean bMFFlg = false;
			// Because of the else-if, a volume that SJctrLdevUtility reports as open is never also
			// tested as mainframe. For example, the list [open, open, MF] sets bOpenFlg on the
			// first element and bMFFlg on the third.
			for( SJmoLdevDetail ldevDtl : basicDataList){
				if( SJctrLdevUtility.isOpenVolume(ldevDtl) ){
					bOpenFlg = true;
				}
				else if( SJctrLdevUtility.isMFVolume(ldevDtl) ){
					bMFFlg = true;
				}
				// 両方見つかったらbreak
				if( bOpenFlg && bMFFlg ){
					// Stops scanning once both kinds have been seen, because neither flag can
					// change after that.
					break;
				}
			}

			// The capacity flag is set to true whatever the list holds, while the two volume flags
			// reflect the scan.
			setCapacityFlg(true);
			setOpenVolumeFlg(bOpenFlg);
			setMainframeVolumeFlg(bMFFlg);
		}

		return basicDataList;
	}

	@Override
	protected void makeCapacityUnitInfo() {
		// 親をオーバーライド
	}


	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// フィルタ処理
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		// Returns a new empty list, so no search terms are applied for any kind class.
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is supplied for any kind class.
		return null;
	}

	@Override
	protected void initTable() {
		// Adds seven columns, each reading its value from an SJmoLdevDetail row and each keyed by
		// the resource label string passed to it.
		addColumn( new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID") );		// LDEV ID
		addColumn( new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME") );		// LDEV NAME
		addColumn( new SJctrMigratedColumeFromLdevDetail("COM_COL_MIGRATED") );		// 移行済み
		addColumn( new SJctrRAIDLevelFromLdevDetailColumn("COM_COL_RAIDLEV") );		// RAIDレベル
		addColumn( new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE") );		// EMUレーションタイプ
		addColumn( new SJctrCapacityColumnFromLdevDetail("COM_COL_CAPACITY") );		// 容量
		addColumn( new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE") );		// ドライブ種別
	}

}
