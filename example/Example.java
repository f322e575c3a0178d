import esac.archive.pla.persistence.DAOServiceManager;
import esac.archive.pla.persistence.model.DataRetrievalLog;

import java.util.Date;

/**
 * Gets a user, a status, a stats group and an origin by name (each is created when missing),
 * takes the next free request number, stores a data retrieval log with it and reads it back.
 */
public class Example {

	public static void main(String[] args) {
		DAOServiceManager manager = DAOServiceManager.getInstance();
		DataRetrievalLog log = new DataRetrievalLog(
				manager.getUserDAO().queryUserByUsername("example-user"),
				manager.getDataRetrievalStatusDAO().queryDataRetrievalStatusByName("REQUESTED"),
				manager.getStatsGroupDAO().queryStatsGroupByGroup("example-group"),
				manager.getOriginDAO().queryOriginByName("example-origin"));
		Integer reqid = manager.getGeneralQueryDAO().queryNextFreeRequestNumber();
		log.setReqid(reqid);
		log.setStartTime(new Date());
		log.setMedia("FTP");
		manager.getDataRetrievalLogDAO().insertDataRetrievalLog(log);

		DataRetrievalLog stored = manager.getDataRetrievalLogDAO().queryDataRetrievalLogByReqId(reqid);
		System.out.println("Stored data retrieval log " + stored.getDataRetrievalLogOid()
				+ ": request " + stored.getReqid() + ", media " + stored.getMedia()
				+ ", started " + stored.getStartTime());
	}
}
