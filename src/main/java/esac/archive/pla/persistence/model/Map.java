/*
 * Persists one row of the pla.map table as a JPA entity whose mapping annotations sit on the
 * getters, so the provider reads and writes state through these accessors rather than the fields.
 * The scalar columns describe a sky map and its file, while documents links the map to Document
 * rows through the map_document join table. The database assigns mapOid from a sequence on insert,
 * so no constructor takes the key, and a new instance has a null mapOid until it is persisted.
 */
package esac.archive.pla.persistence.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="map"
    ,schema="pla"
)
public class Map  implements Serializable {

     /**
      * Stays null until the entity is persisted; the provider then fills it from
      * pla.map_map_oid_seq.
      */
     private Long mapOid;
     private String id;
     private String pixType;
     private Integer nside;
     private String ordering;
     private String coordsys;
     private String stokes;
     private String file;
     private Long size;
     private Integer frequency;
     private String instrumentName;
     private String releaseNumber;
     private Date releaseDate;
     /**
      * Starts as an empty set so that a Map built with the no-argument or twelve-argument
      * constructor can have documents added without a null check.
      */
     private Set<Document> documents = new HashSet<Document>(0);

    public Map() {
    }

	
    public Map(String id, String pixType, Integer nside, String ordering, String coordsys, String stokes, String file, Long size, Integer frequency, String instrumentName, String releaseNumber, Date releaseDate) {
        this.id = id;
        this.pixType = pixType;
        this.nside = nside;
        this.ordering = ordering;
        this.coordsys = coordsys;
        this.stokes = stokes;
        this.file = file;
        this.size = size;
        this.frequency = frequency;
        this.instrumentName = instrumentName;
        this.releaseNumber = releaseNumber;
        this.releaseDate = releaseDate;
    }
    /**
     * Stores the given set reference as it is, so later changes the caller makes to that set show
     * up in this entity, and passing null leaves documents null rather than empty.
     */
    public Map(String id, String pixType, Integer nside, String ordering, String coordsys, String stokes, String file, Long size, Integer frequency, String instrumentName, String releaseNumber, Date releaseDate, Set<Document> documents) {
       this.id = id;
       this.pixType = pixType;
       this.nside = nside;
       this.ordering = ordering;
       this.coordsys = coordsys;
       this.stokes = stokes;
       this.file = file;
       this.size = size;
       this.frequency = frequency;
       this.instrumentName = instrumentName;
       this.releaseNumber = releaseNumber;
       this.releaseDate = releaseDate;
       this.documents = documents;
    }
   
     @SequenceGenerator(name="generator", sequenceName="pla.map_map_oid_seq")         
     @Id 
     @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="map_oid", unique=true, nullable=false)
    public Long getMapOid() {
        return this.mapOid;
    }
    
    public void setMapOid(Long mapOid) {
        this.mapOid = mapOid;
    }

    
    /**
     * The mapping declares id as required, and a value longer than 40 characters will not fit the
     * declared column length.
     */
    @Column(name="id", nullable=false, length=40)
    public String getId() {
        return this.id;
    }
    
    public void setId(String id) {
        this.id = id;
    }

    
    @Column(name="pix_type", nullable=false, length=20)
    public String getPixType() {
        return this.pixType;
    }
    
    public void setPixType(String pixType) {
        this.pixType = pixType;
    }

    
    @Column(name="nside", nullable=false)
    public Integer getNside() {
        return this.nside;
    }
    
    public void setNside(Integer nside) {
        this.nside = nside;
    }

    
    @Column(name="ordering", nullable=false, length=20)
    public String getOrdering() {
        return this.ordering;
    }
    
    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    
    @Column(name="coordsys", nullable=false, length=20)
    public String getCoordsys() {
        return this.coordsys;
    }
    
    public void setCoordsys(String coordsys) {
        this.coordsys = coordsys;
    }

    
    @Column(name="stokes", nullable=false, length=20)
    public String getStokes() {
        return this.stokes;
    }
    
    public void setStokes(String stokes) {
        this.stokes = stokes;
    }

    
    /**
     * The file value is limited to 100 characters, which bounds the stored file name or path.
     */
    @Column(name="file", nullable=false, length=100)
    public String getFile() {
        return this.file;
    }
    
    public void setFile(String file) {
        this.file = file;
    }

    
    @Column(name="size", nullable=false)
    public Long getSize() {
        return this.size;
    }
    
    public void setSize(Long size) {
        this.size = size;
    }

    
    @Column(name="frequency", nullable=false)
    public Integer getFrequency() {
        return this.frequency;
    }
    
    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    
    @Column(name="instrument_name", nullable=false, length=20)
    public String getInstrumentName() {
        return this.instrumentName;
    }
    
    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    
    @Column(name="release_number", nullable=false, length=20)
    public String getReleaseNumber() {
        return this.releaseNumber;
    }
    
    public void setReleaseNumber(String releaseNumber) {
        this.releaseNumber = releaseNumber;
    }

    /**
     * TemporalType.DATE stores only the calendar date, so any time of day held in releaseDate is
     * not kept in the database.
     */
    @Temporal(TemporalType.DATE)
    @Column(name="release_date", nullable=false, length=4)
    public Date getReleaseDate() {
        return this.releaseDate;
    }
    
    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

/**
 * Map owns this many-to-many link because no mappedBy is given, so adding or removing Document
 * entries here is what inserts or deletes map_document rows pairing map_oid with document_oid.
 * With LAZY fetching, the set is loaded on first access, which needs an open persistence context,
 * and updatable=false stops existing join rows from being rewritten in place.
 */
@ManyToMany(fetch=FetchType.LAZY)
@JoinTable(name="map_document", schema="pla",
           joinColumns={@JoinColumn(name="map_oid", nullable=false, updatable=false)},
           inverseJoinColumns=@JoinColumn(name="document_oid", nullable=false, updatable=false))
    public Set<Document> getDocuments() {
        return this.documents;
    }
    
    /**
     * Replacing the set swaps the whole collection the provider tracks, and because this is the
     * owning side, this map's map_document rows follow the new set on flush.
     */
    public void setDocuments(Set<Document> documents) {
        this.documents = documents;
    }
   

}
