package lanvivan.sn2.controller.com;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Capacity rules shown in every volume table: 1 block = 512 bytes, units convert by 1024, the
 * display keeps two decimals rounded down, and a non-zero capacity never shows as 0.00.
 */
public class SJctrCapacityUtilityTest {

	/**
	 * Built with null arguments, so every conversion checked here has to work without them.
	 */
	private final SJctrCapacityUtility util = new SJctrCapacityUtility(null, null, null);

	@Test
	public void unitsConvertToBlocks() {
		// 1 KB is 1024 bytes, two 512-byte blocks; 1 TB is 2147483648 blocks, past the int range,
		// so block counts are long.
		assertEquals(2L, util.valueOf(1, SJctrCapacityUtility.UNIT.KB));
		assertEquals(2048L, util.valueOf(1, SJctrCapacityUtility.UNIT.MB));
		assertEquals(2097152L, util.valueOf(1, SJctrCapacityUtility.UNIT.GB));
		assertEquals(2147483648L, util.valueOf(1, SJctrCapacityUtility.UNIT.TB));
		assertEquals(7L, util.valueOf(7, SJctrCapacityUtility.UNIT.BLOCK));
	}

	@Test
	public void displayKeepsTwoDecimalsRoundedDown() {
		// 1.5 GB plus one block is still shown as 1.50
		assertEquals("1.50", util.toString(3145728L + 1, SJctrCapacityUtility.UNIT.GB));
		// 2047 blocks is 0.999... MB, shown as 0.99, not 1.00
		assertEquals("0.99", util.toString(2047L, SJctrCapacityUtility.UNIT.MB));
		assertEquals("0.00", util.toString(0L, SJctrCapacityUtility.UNIT.TB));
		assertEquals("123", util.toString(123L, SJctrCapacityUtility.UNIT.BLOCK));
	}

	@Test
	public void nonZeroCapacityNeverShowsAsZero() {
		// One block is under 0.000001 GB and would round down to 0.00; the non-zero rule raises it
		// to 0.01.
		assertEquals("0.01", util.toString(1L, SJctrCapacityUtility.UNIT.GB));
	}

	@Test
	public void unitIsChosenBySize() {
		assertEquals(SJctrCapacityUtility.UNIT.MB, util.getUnit(SJctrCapacityUtility.BLOCK_OF_GB - 1));
		// The boundary value itself takes the larger unit.
		assertEquals(SJctrCapacityUtility.UNIT.GB, util.getUnit(SJctrCapacityUtility.BLOCK_OF_GB));
		assertEquals(SJctrCapacityUtility.UNIT.TB, util.getUnit(SJctrCapacityUtility.BLOCK_OF_TB));
	}
}
