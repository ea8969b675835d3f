/*
 * Drives the confirmation screen for force-deleting TC pairs. It reads the confirm data that the
 * sub-wizard caches as a one-element list under the confirm data class. checkStartData validates
 * that entry first. makeDataObjectModel then copies the entry's needed data into the proxy cache
 * before the base models are built. checkConstructData feeds the selected LDEVs to the table, and
 * getConfirmData returns the cached list keyed by class name.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

public class SJctrForceDeletePairsTcConfirmDC extends SJctrConfirmDataController {

	/** 機能ID */
	private static final int DISP_ID = 17871120;

	/**リソースキー */
	private static final String KEY_TABLE_SELECTED_LDEVS = "COM_TABLE";

	/**
	 * コンストラクタ
	 */
	public SJctrForceDeletePairsTcConfirmDC() throws SJcException {
		// Registers the single table model as soon as the base controller has been set up with
		// DISP_ID.
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * データモデルの初期化処理を行います。
	 */
	private void initDataModel() {

		SJctrForceDeletePairsTcConfirmTableModel tableModel = new SJctrForceDeletePairsTcConfirmTableModel();
		tableModel.setPaging(false);
		// The model is registered under COM_TABLE, the same key checkConstructData uses to fetch
		// it back, and paging is turned off for it.
		addDataObjectModel(KEY_TABLE_SELECTED_LDEVS, tableModel);
	}


	@Override
	public boolean checkStartData() {
		// ret is never set to false, so the method either returns true or throws.
		boolean ret = true;

		SJctrForceDeletePairsTcConfirmData confirmData
		                   = new SJctrForceDeletePairsTcConfirmData();
		List<?> confirmDataList = getCache(SJctrForceDeletePairsTcConfirmData.class);

		// A null list, an empty list and a null first element all raise the same error, each with
		// its own log text. makeDataObjectModel and checkConstructData take element 0 without
		// these checks, so they rely on this method having passed.
		if (null == confirmDataList) {
			 this.logUty.putlog("checkStartData", "Confirmation data list is null.");
			 SJctrError err = new SJctrError(210, 22, 107001);
			 SJcException exp = err.createException();
			 throw exp;
		 } else if (0 == confirmDataList.size()) {
			 this.logUty.putlog("checkStartData", "Size of confirmation data list is zero." );
			 SJctrError err = new SJctrError(210, 22, 107001);
			 SJcException exp = err.createException();
			 throw exp;
		 } else {
			 confirmData = (SJctrForceDeletePairsTcConfirmData) confirmDataList.get(0);
		 }

		 if (null == confirmData){
			 this.logUty.putlog("checkStartData", "Confirmation data list is null.");
			 SJctrError err = new SJctrError(210, 22, 107001);
			 SJcException exp = err.createException();
			 throw exp;
		 }

		return ret;
	}

	 /**
     * データオブジェクトモデルを作成します。
     */
	  @Override
	  protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {

		  // Assumes checkStartData has passed; with a missing or empty list, the get(0) below
		  // would throw.
		  List<?> confirmDataList = getCache(SJctrForceDeletePairsTcConfirmData.class);

		  SJctrForceDeletePairsTcConfirmData confirmData
		                      = (SJctrForceDeletePairsTcConfirmData) confirmDataList.get(0);

		  // The needed data is put into the proxy cache before super.makeDataObjectModel runs, so
		  // it is already present when the models are built there.
		  this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		  super.makeDataObjectModel(keyList);

	}

	@Override
	public boolean checkConstructData() {
		 // Always returns true. The instanceof test only guards the cast, so a table model of any
		 // other type is left without data.
		 boolean rtn = true;

		  //モデルに必要なデータのセット
		  SJctrTableDataModel tableDataModel =
			   (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED_LDEVS);

		  if (tableDataModel instanceof SJctrForceDeletePairsTcConfirmTableModel){

			  SJctrForceDeletePairsTcConfirmData confirmData
			                        = (SJctrForceDeletePairsTcConfirmData) getProxy().getCache(
			                              SJctrForceDeletePairsTcConfirmData.class).get(0);

			  ((SJctrForceDeletePairsTcConfirmTableModel)tableDataModel).setBasicDataList(
					                                           confirmData.getLdevInfo());
		  }
		  return rtn;
	 }

	 @Override
	 public Map<String,List<?>> getConfirmData(){
		  // The list is keyed by the fully qualified name of the confirm data class. If the cache
		  // holds nothing, a null value is stored under that key.
		  Map<String,List<?>> rtnMap = new HashMap<String,List<?>>();

		  List<?> confirmData = getCache(SJctrForceDeletePairsTcConfirmData.class);
		  rtnMap.put(SJctrForceDeletePairsTcConfirmData.class.getName(), confirmData);
		  return rtnMap;
    }


}
