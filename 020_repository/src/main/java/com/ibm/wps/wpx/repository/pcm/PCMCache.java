/*
 * Caches project InfoObjects in three portal caches, one keyed by id, one by name and one by GUID,
 * so repeated project lookups can skip the ProjectCommands call. Each overload funnels into the
 * four-key getProjectInfo. That method consults one cache, falls back to the command on a miss,
 * and stores the result in all three caches. The caches are created lazily on first use and held
 * in static fields.
 */
package com.ibm.wps.wpx.repository.pcm;

import com.ibm.pcm.apis.InfoObject;
import com.ibm.pcm.apis.commands.ProjectCommands;
import com.ibm.pcm.apis.response.ResponseAdapter;
import com.ibm.portal.cache.Cache;
import com.ibm.wps.services.cache.CacheManager;

public class PCMCache {

	static Cache _byId = null;
	static Cache _byName = null;
	static Cache _byGuid = null;

	public static final String ACTIVATED_TX_CACHE = "active.txcache";

	public static InfoObject getProjectInfo(ProjectCommands cmd, String id, String name, String guid, ResponseAdapter response) {
		// Check for the object in the local cache
		InfoObject rc = null;

		// Only one key is consulted, in the order GUID, id, name. A call with guid "g" and id "7"
		// looks only in the GUID cache. With all three keys null, the lookup goes straight to the
		// command.
		if (guid != null) {
			rc = (InfoObject) getCacheGuid().get(guid);
		} else if (id != null) {
			rc = (InfoObject) getCacheId().get(id);
		} else if (name != null) {
			rc = (InfoObject) getCacheName().get(name);
		}
		// If not found in the cache...
		if (rc == null) {
			// ...try to retrieve it from the source...
			rc = cmd.getProjectInfo(id, name, guid, false, response);
			// ...and if found...
			if (!response.didErrorOccur()) {
				// The keys are reread from the fetched object, so all three caches are filled even
				// when the caller passed only one key.
				id = rc.getId();
				name = rc.getProperty("name");
				guid = rc.getProperty("WPCPGuid");
				// ...put it in the cache
				getCacheId().put(id, rc);
				getCacheName().put(name, rc);
				getCacheGuid().put(guid, rc);
			}
		} else {
			// A cache hit makes no command call, so the return code is set here to report success.
			if (response != null) {
				response.setReturnCode(0);
			}
		}
		return rc;
	}

	public static InfoObject getProjectInfo(ProjectCommands cmd, String id, String name, ResponseAdapter response) {
		return getProjectInfo(cmd, id, name, null, response);
	}

	public static InfoObject getProjectInfo(ProjectCommands cmd, String id, String name) {
		return getProjectInfo(cmd, id, name, null, new ResponseAdapter());
	}

	public static InfoObject getProjectInfo(ProjectCommands cmd, String guid) {
		return getProjectInfo(cmd, null, null, guid, new ResponseAdapter());
	}
	
	static Cache getCacheId() {
		if (_byId == null) {
			java.util.Map configDataMap = new java.util.HashMap();
			// Each cache is requested with its transactional mode switched off through this
			// configuration entry.
			configDataMap.put(ACTIVATED_TX_CACHE, "false");		
			com.ibm.portal.MetaData config = new com.ibm.wps.model.impl.MetaDataImpl(configDataMap);
			_byId = CacheManager.getCacheFactory().getCache(PCMCache.class.getName() + ".ID", config);
		}
		return _byId;
	}

	static Cache getCacheName() {
		if (_byName == null) {
			java.util.Map configDataMap = new java.util.HashMap();
			configDataMap.put(ACTIVATED_TX_CACHE, "false");		
			com.ibm.portal.MetaData config = new com.ibm.wps.model.impl.MetaDataImpl(configDataMap);
			_byName = CacheManager.getCacheFactory().getCache(PCMCache.class.getName() + ".NAME", config);
		}
		return _byName;
	}

	static Cache getCacheGuid() {
		if (_byGuid == null) {
			java.util.Map configDataMap = new java.util.HashMap();
			configDataMap.put(ACTIVATED_TX_CACHE, "false");		
			com.ibm.portal.MetaData config = new com.ibm.wps.model.impl.MetaDataImpl(configDataMap);
			_byGuid = CacheManager.getCacheFactory().getCache(PCMCache.class.getName() + ".GUID", config);
		}
		return _byGuid;
	}

}
