package lanvivan.sn2.model.connector.search;

public class SJmoSrchUnallocatedLdev {
}
