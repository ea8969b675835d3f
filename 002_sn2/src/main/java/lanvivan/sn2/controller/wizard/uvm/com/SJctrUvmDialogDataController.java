/*
 * Dialog controller that hands all UVM manager work to one SJctrDefaultUvmManagerUser built with
 * this controller. Managers are registered in wizardConctruct and started after the base
 * construct. Model building fetches data for the controller's and the managers' directs, gives
 * each manager its share and initialises the managers before the base model steps run. On close
 * the dialog sends DLG_CLOSE to its related controllers.
 */
package lanvivan.sn2.controller.wizard.uvm.com;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrDefaultUvmManagerUser;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrUvmManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrUvmManagerUser;

public abstract class SJctrUvmDialogDataController extends SJctrDialogDataController implements
		SJctrUvmManagerUser {

	private final SJctrDefaultUvmManagerUser defaultUser;

	/**
	 * Sent to related controllers when a dialog closes; SJctrUvmWizardDataController listens for
	 * it and calls construct again.
	 */
	public enum UVM_DIALOG_MSG implements SJctrNotifyState{
		DLG_CLOSE,;
	}

	public SJctrUvmDialogDataController(int dispId) throws SJcException {
		super(dispId);
		defaultUser = new SJctrDefaultUvmManagerUser(this);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrUvmManagerUser#addManager(java.lang.Class)
	 */
	@Override
	public void addManager(Class<? extends SJctrUvmManager> mgrClass) {
		defaultUser.addManager(mgrClass);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrUvmManagerUser#getManager(java.lang.Class)
	 */
	@Override
	public <T extends SJctrUvmManager> T getManager(Class<T> mgrClass) {
		return defaultUser.getManager(mgrClass);
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrUvmManagerUser#divideManagerData(java.util.Map)
	 */
	@Override
	public void divideManagerData(Map<SJctrGetDirectWrapper, List<?>> models){
		defaultUser.divideManagerData(models);
	}

	@Override
	public void construct() throws SJcException {
		super.construct();
		defaultUser.startManager();
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDataController#wizardConctruct()
	 */
	@Override
	protected void wizardConctruct() {
		super.wizardConctruct();
		defaultUser.registerManager();
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDataController#getModelDirect()
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> retSet = super.getModelDirect();
		// Adds the managers' directs to the set returned by super, so a single fetch covers both.
		retSet.addAll(defaultUser.getModelDirect());
		return retSet;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDataController#makeDataObjectModel(java.util.Collection)
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList)
			throws SJcException {

		logUty.putlog("Make data model", "begin");
		long time = System.currentTimeMillis();

		Set<SJctrGetDirectWrapper> directList = getModelDirect();
		// One fetch serves both the managers and the model, keyed by direct.
		Map<SJctrGetDirectWrapper, List<?>> map = getDataInf(directList);

		divideManagerData(map);

		// Managers get their data and are initialised before checkConstructData and the model
		// steps run.
		defaultUser.initManager();
		// 生成前準備
		checkConstructData();
		// 生成用データ分割
		divideModelData(map);
		// データモデル生成
		makeDataModel();

		logUty.putlog("Make data model", "end:" + (System.currentTimeMillis() - time) + "ms");
	}

	@Override
	protected void doClose() {
		super.doClose();

		// Related controllers are told only after the base close; a null list means there is no
		// one to notify.
		List<SJctrDataController> relatedList = getRelatedDataController();
		if(relatedList != null){
			for(SJctrDataController dc : relatedList){
				dc.fireMessageEvent(UVM_DIALOG_MSG.DLG_CLOSE);
			}
		}
	}
}
