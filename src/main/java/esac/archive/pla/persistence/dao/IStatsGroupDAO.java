/*
 * Declares blank creation, insertion and deletion of StatsGroup records, plus lookup by a group
 * string.
 */
package esac.archive.pla.persistence.dao;

import esac.archive.pla.persistence.model.StatsGroup;

public interface IStatsGroupDAO {

	public StatsGroup getEmptyStatsGroup();
	
	public void insertStatsGroup(StatsGroup statsGroup);

    public void deleteStatsGroup(StatsGroup statsGroup);
    
	public StatsGroup queryStatsGroupByGroup(String group);

}
