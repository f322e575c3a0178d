package esac.archive.pla.persistence;

import esac.archive.pla.persistence.model.DataType;
import esac.archive.pla.persistence.model.FileFormat;
import esac.archive.pla.persistence.model.FileStatus;
import esac.archive.pla.persistence.model.ImportLog;

import java.io.Serializable;
import java.util.Date;

import org.hibernate.Session;

/**
 * Shared test helpers: the DAOs as the start hands them out, unique names and stored import logs.
 */
final class Fixtures {

	static final DAOServiceManager DAOS = DAOServiceManager.getInstance();

	private static final String RUN = Long.toString(System.currentTimeMillis(), 36);
	private static int counter;

	private Fixtures() {
	}

	/** A name that no other row of any run has; short enough for a 15-character column. */
	static String unique(String prefix) {
		return prefix + RUN + (++counter);
	}

	static Date minutesAgo(long minutes) {
		return new Date(System.currentTimeMillis() - minutes * 60000L);
	}

	/** The row as a fresh session reads it, or null. */
	static Object stored(Class type, Serializable oid) {
		Session session = DAOS.getSessionFactory().openSession();
		try {
			return session.get(type, oid);
		} finally {
			session.close();
		}
	}

	static DataType dataType(String name) {
		DataType type = DAOS.getDataTypeDAO().queryDataTypeByName(name);
		if (type == null) {
			type = new DataType(name);
			DAOS.getDataTypeDAO().insertDataType(type);
		}
		return type;
	}

	static FileStatus fileStatus(String name) {
		FileStatus status = DAOS.getStatusDAO().queryFileStatusByName(name);
		if (status == null) {
			status = new FileStatus(name, name);
			DAOS.getStatusDAO().insertFileStatus(status);
		}
		return status;
	}

	static ImportLog importLog(String dataType, String status, String fileName, Date dateImported) {
		FileFormat format = DAOS.getFileFormatDAO().queryFileFormatByName("FITS");
		if (format == null) {
			format = new FileFormat("FITS", "Flexible Image Transport System");
			DAOS.getFileFormatDAO().insertFileFormat(format);
		}
		ImportLog log = new ImportLog(fileStatus(status), format, dataType(dataType), fileName, 1,
				"/old", "/new", dateImported);
		DAOS.getImportLogDAO().insertImportLog(log);
		return log;
	}
}
