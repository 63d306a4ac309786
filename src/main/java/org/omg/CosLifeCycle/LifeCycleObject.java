package org.omg.CosLifeCycle;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote life cycle interface. Each operation declares NotImplemented in addition to its own
 * failure exceptions, so callers must handle it too.
 */
public interface LifeCycleObject extends org.omg.CORBA.Object, IDLEntity
{
    /**
     * Move this object using supplied criteria.
     * @param there the factory finder
     * @param criteria the name-value pair criteria
     */
    public void move(FactoryFinder there, NVP[] criteria) throws org.omg.CosLifeCycle.NoFactory, org.omg.CosLifeCycle.NotMovable, org.omg.CosLifeCycle.InvalidCriteria, org.omg.CosLifeCycle.CannotMeetCriteria, org.omg.CosLifeCycle.NotImplemented;

    /**
     * Copy this object using supplied criteria.
     * @return the new object
     * @param there the factory finder
     * @param criteria the name-value pair criteria
     */
    public LifeCycleObject copy(FactoryFinder there, NVP[] criteria) throws org.omg.CosLifeCycle.NoFactory, org.omg.CosLifeCycle.NotCopyable, org.omg.CosLifeCycle.InvalidCriteria, org.omg.CosLifeCycle.CannotMeetCriteria, org.omg.CosLifeCycle.NotImplemented;

    /**
     * Remove this object.
     */
    public void remove() throws org.omg.CosLifeCycle.NotRemovable, org.omg.CosLifeCycle.NotImplemented;
}
