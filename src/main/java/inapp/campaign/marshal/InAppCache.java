/*
 * Plain mutable holder with no logic. The general and self-handled campaign lists and the set of
 * primary trigger events are all null until assigned.
 */
package inapp.campaign.marshal;

import com.moengage.inapp.internal.model.meta.CampaignTrigger;

import java.util.List;
import java.util.Set;

/**
 * In-memory copy of the stored campaigns, filled by InAppRepository.loadSelfHandledCampaigns.
 */
public class InAppCache {
    public List<CampaignTrigger> generalCampaigns;
    public Set<String> primaryTriggerEvents;
    public List<CampaignTrigger> selfHandledCampaigns;
}
