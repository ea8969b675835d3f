package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 *
 * Common information of the remote histories.
 */
public class SJctrRemoteHistoriesComInfoDataModel extends SJctrSimpleDataModel {
	
	/** Key of the last update time. */
	private static final String KEY_LAST_UPDATE = "COM_LAST_UPDATE";
	
	/** Key of the histories update flag. */
	private static final String KEY_UPDATE_FLG = "COM_UPDATE_FLG";	
	
	/**
	 * Returns the last update time, or "" if none is set.<br>
	 * @return java.lang.String last update time
	 */
	public String getLastUpdateTime() {
		String _ret = "";

		// The cast assumes only setLastUpdateTime writes this key. Any other type stored under it
		// throws ClassCastException.
		String _tmp = (String)getManageData().getData(KEY_LAST_UPDATE);
		// If the key was never set, the method returns an empty string instead of null.
		if(_tmp != null) {
			_ret = _tmp;
		}
		
		return _ret;
	}
	
	/**
	 * Sets the last update time.<br>
	 * @param _lastUpdateTime java.lang.String last update time
	 */
	public void setLastUpdateTime(String _lastUpdateTime) {
		// Passing null stores null, and the getter then returns "".
		getManageData().setData(KEY_LAST_UPDATE, _lastUpdateTime);
	}
	
	/**
	 * Returns the histories update flag, or false if none is set.<br>
	 * @return boolean histories update flag.
	 */
	public boolean isHistoriesUpdate() {
		Boolean _ret = false;

		// The same cast rule applies here: only a Boolean may be stored under KEY_UPDATE_FLG.
		Boolean _tmp = (Boolean)getManageData().getData(KEY_UPDATE_FLG);
		if(_tmp != null) {
			_ret = _tmp;
		}
		
		// The Boolean is auto-unboxed. It is never null at this point because of the default
		// above.
		return _ret;
	}
	
	/**
	 * Sets the histories update flag.<br>
	 * @param _isHistUpdate boolean histories update flag.
	 */
	public void setHistoriesUpdate(boolean _isHistUpdate) {
		Boolean _tmp = new Boolean(_isHistUpdate);
		getManageData().setData(KEY_UPDATE_FLG, _tmp);
	}	
	
}
