/*
 * Data controller that keeps a selected DKC number from its first parameter; getSelectDkc returns
 * it, or -1 before any Integer arrives.
 */
package lanvivan.sn2.controller.topwindow.ownership;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

public class SJctrOwnerShipChassisIdSelectDC extends SJctrDataController {

	protected SJctrOwnerShipChassisIdSelectDC(int id) throws SJcException {
		super(id);
	}

	/**
	 * 先頭パラメータが整数なら選択DKCとして保持する。
	 */
	@Override
	public void setParameter(Object... para) {
		// A missing or non-Integer first argument leaves the previous value in place rather than
		// resetting it.
		if (para.length >= 1 && para[0] instanceof Integer) {
			selectDkc = (Integer) para[0];
		}
	}

	private int selectDkc = -1;

	public int getSelectDkc() {
		return selectDkc;
	}

}
