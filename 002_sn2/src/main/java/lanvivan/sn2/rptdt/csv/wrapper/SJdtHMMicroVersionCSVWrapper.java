package lanvivan.sn2.rptdt.csv.wrapper;

/**
 * CSVファイル[MicroVersion.csv]にアクセスします。
 */
public class SJdtHMMicroVersionCSVWrapper extends SJdtMicroVersionCSVWrapper {

}
