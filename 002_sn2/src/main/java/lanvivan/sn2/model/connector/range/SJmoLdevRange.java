package lanvivan.sn2.model.connector.range;

public class SJmoLdevRange {
}
