/*
 * Keeps the CLPR chosen for a screen so data models can read it back through getSelectClpr once
 * setParameter has run.
 */
package lanvivan.sn2.controller.topwindow.vpm.paritygroups;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

public class SJctrClprSelectDC extends SJctrDataController {
	/**レコードの概要を表すキー: value: {@value}. **/
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/** 選択された場所CLPR. **/
	private int m_iSelectClpr = -1;

	protected SJctrClprSelectDC(final int dispId) throws SJcException {
		super(dispId);
	}

	@Override
	public void setParameter(final Object... args) {
		// A call without an SJmoClprInfo as first argument, including one with no arguments, keeps
		// the previous value, which starts at -1.
		if (1 <= args.length
				&& args[0] instanceof SJmoClprInfo) {
			final SJmoClprInfo clprIndo = (SJmoClprInfo) args[0];
			m_iSelectClpr = clprIndo.getSClpr();
		}
	}

	public int getSelectClpr() {
		return m_iSelectClpr;
	}
}
