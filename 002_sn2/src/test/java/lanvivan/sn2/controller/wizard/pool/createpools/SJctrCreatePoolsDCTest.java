/*
 * Checks that the deduplication radio group and the button beside it in the same deduplication
 * data model are linked on a freshly built create-pools page controller, so that a change of
 * selection alone sets the button's enable flag.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * Create-pools page: choosing deduplication (the radio fires CHG_DED to the page) turns the
 * system-data-volume button on, and choosing no deduplication turns it off.
 */
public class SJctrCreatePoolsDCTest {

	@Test
	public void deduplicationChoiceSwitchesTheSystemDataVolumeButton() throws Exception {
		SJctrCreatePoolsDC dc = new SJctrCreatePoolsDC();
		SJctrCreatePoolsDedDataModel ded = (SJctrCreatePoolsDedDataModel) dc.getDataObjectModel(SJctrCreatePoolsDC.KEY_DEDUPLICATION);
		SJctrRadioButtonGroupDataModel radio = (SJctrRadioButtonGroupDataModel) ded.getDataModel(SJctrPoolUtility.KEY_POOL_DED_RDO);
		SJctrButtonDataModel button = (SJctrButtonDataModel) ded.getDataModel(SJctrPoolUtility.KEY_POOL_DED_BTN);

		// The button is forced to the opposite state first, so the assertion can only pass if the
		// radio's new selection changed it.
		button.setEnable(false);
		radio.setSelect("COM_ENABLE");
		assertTrue(button.isEnable());
		// The button is re-enabled for the same reason before the opposite choice is made.
		button.setEnable(true);
		radio.setSelect("COM_DISABLE");
		assertFalse(button.isEnable());
	}
}
