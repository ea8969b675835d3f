/*
 * Checks the LDEV names the converter hands out from a prefix and a start number. The number keeps
 * the start text's width and counts up, an empty start repeats the prefix, an over-long name gives
 * null, and a non-decimal start throws.
 */
package lanvivan.sn2.controller.wizard.uvm.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * 外部ボリューム追加でLDEVに付ける名前の連番規則を確かめます。
 */
public class SJctrLdevNameConverterTest {

	@Test
	public void numberKeepsLeadingZerosAndCountsUp() {
		SJctrLdevNameConverter conv = new SJctrLdevNameConverter("EXT_", "008");
		assertEquals("EXT_008", conv.getNextLdevName());
		assertEquals("EXT_009", conv.getNextLdevName());
		assertEquals("EXT_010", conv.getNextLdevName());
	}

	@Test
	public void noStartNumberGivesFixedName() {
		SJctrLdevNameConverter conv = new SJctrLdevNameConverter("VOL", "");
		assertEquals("VOL", conv.getNextLdevName());
		assertEquals("VOL", conv.getNextLdevName());
	}

	@Test
	public void tooLongNameIsRefused() {
		SJctrLdevNameConverter conv = new SJctrLdevNameConverter("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123", "99");
		assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ012399", conv.getNextLdevName());
		// The first name is 32 characters (30 + "99"); the next would be 33 ("100"), and it is
		// refused as null.
		assertNull(conv.getNextLdevName());
	}

	@Test(expected = NumberFormatException.class)
	public void startNumberMustBeDecimal() {
		new SJctrLdevNameConverter("A", "1F");
	}
}
