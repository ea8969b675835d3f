/*
 * Wraps a port-LUN info and detail pair as a selected-path key through the SJctrPortLunTableKey
 * constructor, and reports to SJmoGetKind_IF that it is cacheable and tunnel, both
 * unconditionally.
 */
package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/*
 * コピー対象として選択されたパスを表すクラス。
 */
public class SJctrCopyLunPathsSelectPath extends SJctrPortLunTableKey implements SJmoGetKind_IF {

	public SJctrCopyLunPathsSelectPath(SJmoPortLunInfo ptLunInfo,
			SJmoPortLunDetail ptLunDtl) {
		super(ptLunInfo, ptLunDtl);
	}

	@Override
	public boolean isCached() {
		// cache可
		return true;
	}

	@Override
	public boolean isTunnel() {
		return true;
	}


}
