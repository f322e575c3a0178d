/*
 * Persists one row of controls.query_log, linking a User and a StatsGroup with the time of the
 * event and an optional internet site. Mapping annotations are on the getters, so the provider
 * uses property access, and queryLogOid is drawn from controls.query_log_oid_seq when the row is
 * inserted. This side owns both foreign keys, so the user_oid and stats_group_oid columns are
 * written from the user and statsGroup properties set here.
 */
package esac.archive.pla.persistence.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="query_log"
    ,schema="controls"
)
public class QueryLog  implements Serializable {


     private Integer queryLogOid;
     private User user;
     private StatsGroup statsGroup;
     private Date timestmp;
     private String internetSite;

    public QueryLog() {
    }

	
    /**
     * Leaves internetSite null, which the mapping allows, since that is the only column without
     * nullable=false.
     */
    public QueryLog(User user, StatsGroup statsGroup, Date timestmp) {
        this.user = user;
        this.statsGroup = statsGroup;
        this.timestmp = timestmp;
    }
    public QueryLog(User user, StatsGroup statsGroup, Date timestmp, String internetSite) {
       this.user = user;
       this.statsGroup = statsGroup;
       this.timestmp = timestmp;
       this.internetSite = internetSite;
    }
   
     @SequenceGenerator(name="generator", sequenceName="controls.query_log_oid_seq")         
     @Id 
     @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")
    @Column(name="query_log_oid", unique=true, nullable=false)
    public Integer getQueryLogOid() {
        return this.queryLogOid;
    }
    
    public void setQueryLogOid(Integer queryLogOid) {
        this.queryLogOid = queryLogOid;
    }

    
/**
 * With LAZY fetching, user may be returned as a proxy, so reading its fields outside an open
 * persistence context can fail.
 */
@ManyToOne(fetch=FetchType.LAZY)
@JoinColumn(name="user_oid", nullable=false)
    public User getUser() {
        return this.user;
    }
    
    public void setUser(User user) {
        this.user = user;
    }

    
 /**
  * StatsGroup.queryLogs is mapped by this property, so setting statsGroup here, not adding to that
  * set, is what stores the stats_group_oid value.
  */
 @ManyToOne(fetch=FetchType.LAZY)       
@JoinColumn(name="stats_group_oid", nullable=false)
    public StatsGroup getStatsGroup() {
        return this.statsGroup;
    }
    
    public void setStatsGroup(StatsGroup statsGroup) {
        this.statsGroup = statsGroup;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day, unlike the date-only release date on Map.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="timestmp", nullable=false, length=8)
    public Date getTimestmp() {
        return this.timestmp;
    }
    
    public void setTimestmp(Date timestmp) {
        this.timestmp = timestmp;
    }

    
    @Column(name="internet_site", length=100)
    public String getInternetSite() {
        return this.internetSite;
    }
    
    public void setInternetSite(String internetSite) {
        this.internetSite = internetSite;
    }




}
