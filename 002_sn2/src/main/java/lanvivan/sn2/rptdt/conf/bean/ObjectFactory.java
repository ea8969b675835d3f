package lanvivan.sn2.rptdt.conf.bean;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * このクラスには、lanvivan.sn2.rptdt.conf.bean パッケージで構成されたJavaコンテンツ・インターフェースを参照するファクトリ・メソッドを備えています。
 * XML 派生Javaクラスのインスタンスを作成するためのファクトリ・メソッドを提供する create メソッドを備えています。
 * 
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * lanvivan.sn2.rptdt.conf.bean に対応するプログラミング・インターフェースを作成するファクトリ・クラスを作成します。
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * GenerateReportListインスタンスを作成します。
	 * 
	 * @return GenerateReportList is {@link GenerateReportList }
	 * 
	 */
	public GenerateReportList createGenerateReportList() {
		// JAXB finds these factory methods through @XmlRegistry, so each bound class in the
		// package needs a create method here.
		return new GenerateReportList();
	}

	/**
	 * GenerateReportインスタンスを作成します。
	 * 
	 * @return GenerateReport is {@link GenerateReport }
	 * 
	 */
	public GenerateReport createGenerateReport() {
		return new GenerateReport();
	}

	/**
	 * Wrapperインスタンスを作成します。
	 * 
	 * @return Wrapper is {@link Wrapper }
	 * 
	 */
	public Wrapper createWrapper() {
		return new Wrapper();
	}

	/**
	 * Reportインスタンスを作成します。
	 * 
	 * @return Report is {@link Report }
	 * 
	 */
	public Report createReport() {
		return new Report();
	}

	/**
	 * RefCsvListインスタンスを作成します。
	 * 
	 * @return RefCsvList is {@link RefCsvList }
	 * 
	 */
	public RefCsvList createRefCsvList() {
		return new RefCsvList();
	}

	/**
	 * RefCsvインスタンスを作成します。
	 * 
	 * @return RefCsv is {@link RefCsv }
	 * 
	 */
	public RefCsv createRefCsv() {
		return new RefCsv();
	}

	/**
	 * Generatorインスタンスを作成します。
	 * 
	 * @return Generator is {@link Generator }
	 * 
	 */
	public Generator createGenerator() {
		return new Generator();
	}

	/**
	 * Csvインスタンスを作成します。
	 * 
	 * @return Csv is {@link Csv }
	 * 
	 */
	public Csv createCsv() {
		return new Csv();
	}

	/**
	 * CsvListインスタンスを作成します。
	 * 
	 * @return CsvList is {@link CsvList }
	 * 
	 */
	public CsvList createCsvList() {
		return new CsvList();
	}

	/**
	 * RptdtConfigインスタンスを作成します。
	 * 
	 * @return RptdtConfig is {@link RptdtConfig }
	 * 
	 */
	public RptdtConfig createRptdtConfig() {
		return new RptdtConfig();
	}

	/**
	 * ReportListインスタンスを作成します。
	 * 
	 * @return ReportList is {@link ReportList }
	 * 
	 */
	public ReportList createReportList() {
		return new ReportList();
	}

}
