/*
 * Distinct request kind whose class the dialog controller also uses as the cache key for its
 * response.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.viewloginiscsinamestatus;

import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

public class SJctrGetThroughRmiDataViewLoginIscsiName extends SJmoGetThroughRmiData {

	public SJctrGetThroughRmiDataViewLoginIscsiName(SanRequest req) {
		super(req);
	}

}
