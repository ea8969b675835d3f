/*
 * Runs SJdtRPTDTMain.execute once, end to end: the @BeforeClass method turns the CSV folder into
 * an HTML report tree under target and keeps the output root and return code in static fields.
 * Each test then reads generated files by path relative to that root and checks substrings or file
 * existence. All tests share that single output, so none depends on the order in which the others
 * run.
 */
package lanvivan.sn2.rptdt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the report program on a small CSV set (src/test/resources/rptdt/csv) and checks the HTML it
 * writes. The program keeps its output folder in static state, so the class runs it once.
 */
public class SJdtRPTDTMainTest {

	/**
	 * Output root, set once in runProgram and used by read and by every existence check.
	 */
	private static Path out;
	/**
	 * Return code of the single run; only the logical device test asserts it.
	 */
	private static int result;

	@BeforeClass
	public static void runProgram() throws Exception {
		// Relative paths resolve against the working directory, so the tests must run from the
		// module folder that holds src and target.
		Path in = Paths.get("src/test/resources/rptdt/csv").toAbsolutePath();
		out = Paths.get("target/rptdt-test-out").toAbsolutePath();
		// Arguments are positional: input CSV folder first, output folder second.
		result = SJdtRPTDTMain.execute(new String[] { in.toString(), out.toString() });
	}

	private static String read(String path) throws IOException {
		// Any path missing from the output makes readAllBytes throw, which fails the calling test
		// rather than returning empty text.
		return new String(Files.readAllBytes(out.resolve(path)), StandardCharsets.UTF_8);
	}

	@Test
	public void tableReportListsOneRowPerParityGroupWithLdevTotals() throws IOException {
		String body = read("Arraygroup/html/contentsBody_Arraygroup.html");
		// PG 1-1 only (the spare drive is no parity group): 2 LDEVs, 3072 MB, of which 1 / 2048 MB unallocated
		assertTrue(body.contains(">1-1</td>"));
		assertFalse(body.contains(">Spare Drive</td>"));
		// Wrapping values in ">" and "</td>" matches a whole cell, so a longer number containing
		// 3072 would not count.
		assertTrue(body.contains(">3072</td>"));
		assertTrue(body.contains(">2048</td>"));
		assertTrue(body.contains(">SAS/10k</td>"));
		assertTrue(Files.exists(out.resolve("Arraygroup.html")));
	}

	@Test
	public void graphicReportShowsInstalledAndMissingLocations() throws IOException {
		String body = read("Cachedetail/html/contentsBody_Cachedetail.html");
		assertTrue(body.contains("Cache Size: 16GB"));
		assertTrue(body.contains("Not installed"));
		assertTrue(body.contains("48 GB"));
		assertTrue(Files.exists(out.resolve("Cachedetail/img/pcb_installed.png")));
	}

	@Test
	public void cellValuesAreHtmlEscaped() throws IOException {
		String body = read("Logicaldevice/html/contentsBody_Logicaldevice.html");
		// Only the absence of the raw markup is checked, not the exact escaped form.
		assertFalse(body.contains("vol<1>"));
	}

	@Test
	public void reportWithMissingRequiredCsvIsLeftOutOfMenuAndOutput() throws IOException {
		// Port needs PkInfo.csv etc., which the set lacks
		String menu = read("Sparedisk/html/menuBody_Sparedisk.html");
		// Menu links climb two levels from Sparedisk/html to the top-level report pages.
		assertTrue(menu.contains("../../Arraygroup.html"));
		assertFalse(menu.contains("Port.html"));
		assertFalse(new File(out.toFile(), "Port.html").exists());
	}

	@Test
	public void reportOnCsvFailingTitleCheckIsLeftOut() throws IOException {
		// SSDDriveInfo.csv may be absent, but the one given has a wrong title row
		assertFalse(read("Sparedisk/html/menuBody_Sparedisk.html").contains("Ssdendurance.html"));
		assertFalse(new File(out.toFile(), "Ssdendurance.html").exists());
	}

	@Test
	public void logicalDeviceReportListsTheLdevsOfANonHmDevice() throws IOException {
		String body = read("Logicaldevice/html/contentsBody_Logicaldevice.html");
		assertFalse(body.contains("20520-107107"));
		assertTrue(body.contains(">00:00:02</td>"));
		assertTrue(body.contains(">vol2</td>"));
		// the column headers are the guidance words, not their keys
		assertTrue(body.contains("Ldev Name"));
		assertFalse(body.contains("table.header"));
		assertTrue(Files.exists(out.resolve("Logicaldevice.html")));
		// Success is expected even though some reports were left out for missing or bad CSVs.
		assertEquals(SJdtRPTDTMain.RESULT_SUCCESS, result);
	}

	@Test
	public void hostReportListsTheHbasOfANonHmDevice() throws IOException {
		String body = read("Host/html/contentsBody_Host.html");
		assertTrue(body.contains(">1A-G00</td>"));
		assertTrue(body.contains(">50060E8000000001</td>"));
		assertTrue(body.contains(">WINDOWS</td>"));
		assertTrue(Files.exists(out.resolve("Host.html")));
	}

	@Test
	public void lunReportListsTheLunsOfANonHmDevice() throws IOException {
		String body = read("Lun/html/contentsBody_Lun.html");
		// The LUN cell shows decimal then hex: 26 is 0x1A.
		assertTrue(body.contains(">26 (0x1A)</td>"));
		assertTrue(body.contains(">50060E80AAAA0000</td>"));
		assertTrue(Files.exists(out.resolve("Lun.html")));
	}

	@Test
	public void commonPagesAreWritten() throws IOException {
		// Shared pages under common are checked apart from any single report.
		assertTrue(read("common/html/reportTitle.html").contains("Storage System Report"));
		assertTrue(Files.exists(out.resolve("common/css/style.css")));
		assertTrue(Files.exists(out.resolve("common/flex/AC_OETags.js")));
	}
}
