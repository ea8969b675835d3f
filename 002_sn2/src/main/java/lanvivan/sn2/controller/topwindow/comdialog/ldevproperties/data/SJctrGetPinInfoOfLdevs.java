/*
 * Request kind that passes its SanRequest unchanged to SJmoGetThroughRmiData and adds no behaviour
 * of its own.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data;

import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

public class SJctrGetPinInfoOfLdevs extends SJmoGetThroughRmiData {

	public SJctrGetPinInfoOfLdevs(SanRequest sanRequest) {
		super(sanRequest);
	}

}
