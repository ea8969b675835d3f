/*
 * Wizard controller that, like the dialog controller, hands all UVM manager work to one
 * SJctrDefaultUvmManagerUser. Before building its model it gives each manager its share of the
 * fetched data. It also listens for DLG_CLOSE from dialog controllers and calls construct each
 * time one arrives, which starts the managers once more.
 */
package lanvivan.sn2.controller.wizard.uvm.com;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrDefaultUvmManagerUser;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrUvmManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrUvmManagerUser;

public abstract class SJctrUvmWizardDataController extends SJctrWizardDataController implements
		SJctrUvmManagerUser {

	/**
	 * Final and assigned in the constructor before the listener is added.
	 */
	private final SJctrDefaultUvmManagerUser defaultUser;

	public SJctrUvmWizardDataController(int dispId) throws SJcException {
		super(dispId);
		defaultUser = new SJctrDefaultUvmManagerUser(this);
		// Registered only after defaultUser is set, because the listener's construct call uses it.
		initListener();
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
		// Starts the managers after the base construct; this runs again on each DLG_CLOSE message.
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
		// Merges the managers' directs into the set from super, so a single fetch covers both.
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
		Map<SJctrGetDirectWrapper, List<?>> map = getDataInf(directList);

		// Managers receive their share of the fetched data and are initialised before
		// checkConstructData, divideModelData and makeDataModel run.
		divideManagerData(map);

		defaultUser.initManager();
		// 生成前準備
		checkConstructData();
		// 生成用データ分割
		divideModelData(map);
		// データモデル生成
		makeDataModel();

		logUty.putlog("Make data model", "end:" + (System.currentTimeMillis() - time) + "ms");
	}

	// ダイアログクローズ通知受信時に再構築する
	private void initListener() {
		// Reacts to DLG_CLOSE, which SJctrUvmDialogDataController.doClose sends to each of its
		// related controllers.
		addMessageEventListener(SJctrUvmDialogDataController.UVM_DIALOG_MSG.DLG_CLOSE, new SJctrMessageEventListener() {

			@Override
			public void doMessageAction(SJctrMessageEvent event,
					SJctrDataObjectModel<?> dstModel) {

				// The page is built already, so construct() keeps its data (it is not fetched
				// again) and only links the managers again each time a dialog closes.
				SJctrUvmWizardDataController.this.construct();

			}
		});
	}
}
