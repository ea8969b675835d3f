/*
 * Shows a pool's total capacity in a table column, using the tier-info row object of the auto pool
 * configuration. toDispString and the numeric getters each rebuild the same pool detail. The
 * table's data controller is cast to the change-pool-pattern dialog controller, and its "KEY_DC"
 * cache supplies a list whose first element is the create-pools controller. That controller's
 * "COM_SYSTEM_TYPE" selection and the tier info go to SJctrPoolUtility.getDispPoolDetail. The
 * column therefore works only in a table whose data controller is that dialog controller, with the
 * create-pools controller already cached at index 0.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.wizard.pool.comdialog.changepoolconfpattern.SJctrChangePoolConfPatternDialogDC;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsDC;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsSystemType;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolcapFromTierInfoColumn extends SJctrCapacityColumn{

	public SJctrPoolcapFromTierInfoColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util){
		super.initGuidance(util);
		setLabel(util.getGuidance("TOTAL_CAP"));
	}
	
	@Override
	public List<Class <? extends SJmoGetKind_IF >> getNeedModelKind(){
		// Returns an empty list, so this column requests no model kind of its own.
		List<Class <? extends SJmoGetKind_IF >> list = new ArrayList<Class <? extends SJmoGetKind_IF>>();
		// 表示するカラムのデータ作成に必要なﾓﾃﾞﾙデータを追加してください。
		// (必須ではありません)
		return list;
	}

	@Override
	public String toDispString(  List<? > dataList){
		// "?" is the result whenever the first element of dataList is null.
		String				strRet = "?";
		SJctrComUtility		comUtil = getTable().getComUtility();
		SJctrPoolUtility	poolUtil = comUtil.getPoolUtility();
		// dataList must hold at least one element, because get(0) on an empty list throws.
		SJcAutoPoolConfig.TierInfoSetOfPool	tierInfoSetOfPool = (SJcAutoPoolConfig.TierInfoSetOfPool)dataList.get( 0 );

		if( tierInfoSetOfPool != null ){
			// The column's selected unit is handed to toPoolCapacityDisplay, so the text follows
			// the unit chosen for this column.
			String strClmUnit = getUnitSelect();
			SJctrChangePoolConfPatternDialogDC chgPoolCnfDC = (SJctrChangePoolConfPatternDialogDC) getTable().getDataController();
			List<?> cPDC = (List<?>) chgPoolCnfDC.getCache( "KEY_DC" );
			SJctrCreatePoolsDC createPoolDC = (SJctrCreatePoolsDC) cPDC.get( 0 );
			SJctrCreatePoolsSystemType    systemType = (SJctrCreatePoolsSystemType)createPoolDC.getDataObjectModel( "COM_SYSTEM_TYPE" );
			
			SJmoPoolDetail dispPoolDtl = SJctrPoolUtility.getDispPoolDetail( tierInfoSetOfPool, comUtil, systemType.getSelect() );
			strRet = poolUtil.toPoolCapacityDisplay( dispPoolDtl, strClmUnit, getTable().getComUtility() );
		}

		return strRet;
	}
	
	/**
	 *  フィルタの型を設定します。
	 */
	public	int	getFilterType(){
		return 4;
	}
	
	/**
	 *  ソートの型を設定します。
	 */
	public	int	getSortType(){
		return 1;
	}
	
	@Override
	protected	long	getNumber( Map<String, Object> dat ){
		// 数値ｶﾗﾑの表示用の数値を取得します。
		SJctrComUtility comUtil = getTable().getComUtility();
		SJctrCapacityUtility capaUtil = comUtil.getCapacityUtility();
		SJcAutoPoolConfig.TierInfoSetOfPool	tierInfoSetOfPool = (SJcAutoPoolConfig.TierInfoSetOfPool)getPrimaryKeyObject( dat );
		getUnitSelect();
		
		SJctrChangePoolConfPatternDialogDC chgPoolCnfDC = (SJctrChangePoolConfPatternDialogDC) getTable().getDataController();
		List<?> cPDC = (List<?>) chgPoolCnfDC.getCache( "KEY_DC" );
		SJctrCreatePoolsDC createPoolDC = (SJctrCreatePoolsDC) cPDC.get( 0 );
		SJctrCreatePoolsSystemType    systemType = (SJctrCreatePoolsSystemType)createPoolDC.getDataObjectModel( "COM_SYSTEM_TYPE" );
		
		SJmoPoolDetail dispPoolDtl = SJctrPoolUtility.getDispPoolDetail( tierInfoSetOfPool, comUtil, systemType.getSelect() );
		long lPageSize  = dispPoolDtl.getPageSize();
		long lPoolPages = dispPoolDtl.getPoolPages();
		// Capacity is page size times pool pages; for example, a page size of 42 and 100 pool
		// pages gives 4200, which valueOf then takes together with UNIT.KB.
		long lPoolCapa = lPageSize * lPoolPages;
		long lPoolBlkNum = capaUtil.valueOf( lPoolCapa, SJctrCapacityUtility.UNIT.KB ); 
		return lPoolBlkNum;
	}

	@Override
	protected	long	getCylinderNumber( Map<String, Object> dat ){
		SJctrComUtility		comUtil = getTable().getComUtility();
		SJctrCapacityUtility capUtil = comUtil.getCapacityUtility();

		long lBlock = getNumber( dat );
		long lCylNum = capUtil.toCylValue( lBlock,
				155 );
		return lCylNum;
	}
	
	@Override
	protected	long	getPageNumber( Map<String, Object> dat ){
		SJctrComUtility comUtil = getTable().getComUtility();
		// 数値ｶﾗﾑの表示用の数値を取得します。
		SJcAutoPoolConfig.TierInfoSetOfPool	tierInfoSetOfPool = (SJcAutoPoolConfig.TierInfoSetOfPool)getPrimaryKeyObject( dat );

		SJctrChangePoolConfPatternDialogDC chgPoolCnfDC = (SJctrChangePoolConfPatternDialogDC) getTable().getDataController();
		List<?> cPDC = (List<?>) chgPoolCnfDC.getCache( "KEY_DC" );
		SJctrCreatePoolsDC createPoolDC = (SJctrCreatePoolsDC) cPDC.get( 0 );
		SJctrCreatePoolsSystemType    systemType = (SJctrCreatePoolsSystemType)createPoolDC.getDataObjectModel( "COM_SYSTEM_TYPE" );
		
		SJmoPoolDetail dispPoolDtl = SJctrPoolUtility.getDispPoolDetail( tierInfoSetOfPool, comUtil, systemType.getSelect() );
		// The page count is the pool page count as is, with no unit conversion.
		long lPoolPage = dispPoolDtl.getPoolPages();
		
		return lPoolPage;
	}
}
