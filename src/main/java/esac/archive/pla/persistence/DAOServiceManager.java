/*
 * Gives the program one shared entry point to its persistence layer. A Spring application context
 * is built once from a classpath XML file, when the class is first initialised. Callers take the
 * single instance from getInstance and call a getter. Each getter looks up a bean by its id and
 * casts it to the matching DAO interface or to the Hibernate SessionFactory.
 */
package esac.archive.pla.persistence;

import esac.archive.pla.persistence.dao.IAccessLogDAO;
import esac.archive.pla.persistence.dao.IDataRetrievalLogDAO;
import esac.archive.pla.persistence.dao.IDataRetrievalStatusDAO;
import esac.archive.pla.persistence.dao.IDataTypeDAO;
import esac.archive.pla.persistence.dao.IDocumentDAO;
import esac.archive.pla.persistence.dao.IFileDAO;
import esac.archive.pla.persistence.dao.IFileFormatDAO;
import esac.archive.pla.persistence.dao.IFileStatusDAO;
import esac.archive.pla.persistence.dao.IGeneralQueryDAO;
import esac.archive.pla.persistence.dao.IGroupDAO;
import esac.archive.pla.persistence.dao.IGroupUserDAO;
import esac.archive.pla.persistence.dao.IImportLogDAO;
import esac.archive.pla.persistence.dao.IIngestLogDAO;
import esac.archive.pla.persistence.dao.IIngestQueueDAO;
import esac.archive.pla.persistence.dao.IMapDAO;
import esac.archive.pla.persistence.dao.IOriginDAO;
import esac.archive.pla.persistence.dao.IQueryLogDAO;
import esac.archive.pla.persistence.dao.IStatsGroupDAO;
import esac.archive.pla.persistence.dao.IUserDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SessionFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public final class DAOServiceManager {

	/**
	 * Must stay declared above _instance: static initialisers run in textual order, and the
	 * constructor logs through this field, so moving it below would leave it null during
	 * construction.
	 */
	private static Log log = LogFactory.getLog(DAOServiceManager.class);
	/**
	 * Has no initialiser of its own, so the value the constructor assigns during static
	 * initialisation is not overwritten afterwards.
	 */
	private static ApplicationContext appContext;
	/**
	 * Built eagerly at class initialisation, so the context loads once; if the XML fails to load,
	 * the error surfaces as an ExceptionInInitializerError and the class stays unusable.
	 */
	private static final DAOServiceManager _instance = new DAOServiceManager();

	private DAOServiceManager() {
	    // This ensures the application context is loaded only once when
	    // the singleton is created
        log.debug("Starting PLA DAO Application Context...");
		appContext = new ClassPathXmlApplicationContext(new String[] { "esac/archive/pla/persistence/spring-dao-config.xml" });
	}

	/**
	 * Needs no locking, because the JVM finishes class initialisation before any caller can read
	 * the field.
	 */
	public static DAOServiceManager getInstance() {
		return _instance;
	}

	/**
	 * The bean is looked up by id on every call rather than cached. An id absent from the XML
	 * makes getBean throw, and a bean of another type fails the cast; each getter below works the
	 * same way.
	 */
	public SessionFactory getSessionFactory() {
		return (SessionFactory) appContext.getBean("plaSessionFactory");
	}

	public IAccessLogDAO getAccessLogDAO() {
		return (IAccessLogDAO) appContext.getBean("accessLogDAO");
	}

	public IDataRetrievalLogDAO getDataRetrievalLogDAO() {
		return (IDataRetrievalLogDAO) appContext.getBean("dataRetrievalLogDAO");
	}

	public IDataRetrievalStatusDAO getDataRetrievalStatusDAO() {
		return (IDataRetrievalStatusDAO) appContext.getBean("dataRetrievalStatusDAO");
	}

	public IDataTypeDAO getDataTypeDAO() {
		return (IDataTypeDAO) appContext.getBean("dataTypeDAO");
	}

	public IFileFormatDAO getFileFormatDAO() {
		return (IFileFormatDAO) appContext.getBean("fileFormatDAO");
	}

	/**
	 * Returns the file-status DAO, registered as fileStatusDAO, despite the shorter method name.
	 */
	public IFileStatusDAO getStatusDAO() {
		return (IFileStatusDAO) appContext.getBean("fileStatusDAO");
	}

	public IMapDAO getMapDAO() {
		return (IMapDAO) appContext.getBean("mapDAO");
	}
	
	public IFileDAO getFileDAO() {
		return (IFileDAO) appContext.getBean("fileDAO");
	}
	
	public IGeneralQueryDAO getGeneralQueryDAO() {
		return (IGeneralQueryDAO) appContext.getBean("generalQueryDAO");
	}
	
	public IGroupDAO getGroupDAO() {
		return (IGroupDAO) appContext.getBean("groupDAO");
	}
	
	public IGroupUserDAO getGroupUserDAO() {
		return (IGroupUserDAO) appContext.getBean("groupUserDAO");
	}
	
	public IImportLogDAO getImportLogDAO() {
		return (IImportLogDAO) appContext.getBean("importLogDAO");
	}
	
	public IIngestLogDAO getIngestLogDAO() {
		return (IIngestLogDAO) appContext.getBean("ingestLogDAO");
	}
	
	public IIngestQueueDAO getIngestQueueDAO() {
		return (IIngestQueueDAO) appContext.getBean("ingestQueueDAO");
	}
	
	public IDocumentDAO getDocumentDAO() {
		return (IDocumentDAO) appContext.getBean("documentDAO");
	}

	public IOriginDAO getOriginDAO() {
		return (IOriginDAO) appContext.getBean("originDAO");
	}
	
	public IQueryLogDAO getQueryLogDAO() {
		return (IQueryLogDAO) appContext.getBean("queryLogDAO");
	}
	
	public IStatsGroupDAO getStatsGroupDAO() {
		return (IStatsGroupDAO) appContext.getBean("statsGroupDAO");
	}
	
	public IUserDAO getUserDAO() {
		return (IUserDAO) appContext.getBean("userDAO");
	}
}
