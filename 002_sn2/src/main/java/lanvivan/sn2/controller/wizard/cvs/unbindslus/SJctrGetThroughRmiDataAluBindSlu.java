package lanvivan.sn2.controller.wizard.cvs.unbindslus;

import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Cascading acquisition API RMI data for the alignment bound SLU.
 */
public class SJctrGetThroughRmiDataAluBindSlu extends SJmoGetThroughRmiData {

	/**
	 * The request is passed unchanged to the parent, which holds it for the cascaded acquisition.
	 */
	public SJctrGetThroughRmiDataAluBindSlu(SanRequest request) {
		super(request);
	}
}
