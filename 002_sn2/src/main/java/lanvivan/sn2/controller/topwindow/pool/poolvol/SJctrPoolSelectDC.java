/*
 * Base controller for pool screens. It keeps the ID of the selected pool and registers a summary
 * model under KEY_SUMMARY when constructed. Subclasses read the selection through getSelectPool.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

public class SJctrPoolSelectDC extends SJctrDataController {
	/**
	 * サマリー情報を保持するデータ
	 */
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	
	/**
	 * 選択プールID
	 */
	
	private int m_iSelectPool = -1;
	
	protected SJctrPoolSelectDC(int dispId) throws SJcException {
		super(dispId);
		initDataModel();
	}
	
	private void initDataModel() {
		addDataObjectModel(KEY_SUMMARY, new SJctrPLSummaryModel());
	}
	
	@Override
	public void setParameter(Object... args){
		// Only an Integer in args[0] changes the selection; an empty array or another type keeps
		// the previous value, which starts at -1. super.setParameter is not called here.
		if (1 <= args.length && args[0] instanceof Integer ) {
			m_iSelectPool = (Integer)args[0];
		}
	}
	
	public int getSelectPool(){
		return m_iSelectPool;
	}

}
