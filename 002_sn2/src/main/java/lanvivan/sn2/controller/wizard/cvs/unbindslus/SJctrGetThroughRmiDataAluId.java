package lanvivan.sn2.controller.wizard.cvs.unbindslus;

import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Cascade the acquisition API got RMI data of SLU by specifying the ALU ID.
 *
 */
public class SJctrGetThroughRmiDataAluId extends SJmoGetThroughRmiData {

	/**
	 * The request is passed unchanged to the parent, which holds it for the cascaded acquisition.
	 */
	public SJctrGetThroughRmiDataAluId (SanRequest request) {
		super(request);
	}
}
