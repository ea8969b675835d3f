/*
 * Supplies an empty DKCgetEncryptionKeyInfo array without contacting the server. setModelData
 * ignores its arguments and leaves the data manager untouched.
 */
package lanvivan.sn2.model.update;

import lanvivan.serverux.dataimpl.DKCgetEncryptionKeyInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

public class SJmoEncryptionKeyInfoUpdate extends SJmoDataUpdate{
	/**
	 * 空の暗号鍵情報を返す（サーバーへの要求は行わない）。
	 * <br>
	 * @return
	 * @throws SJmoException
	 */
	@Override
	protected Object getRmiData() throws SJmoException {
		Object objRet = null;
		objRet = new DKCgetEncryptionKeyInfo[0];

		return objRet;
	}

	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		// No argument is checked, so even a null data manager or object gives true.
		boolean bRet = true;

		return bRet;
	}

}
