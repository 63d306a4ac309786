/*
 * Stores security attributes given through _set_attributes and answers get_attributes queries with
 * deep copies of them. A query returns copies of all held attributes, or, for a list of requested
 * types, the first held attribute that matches each type on family definer, family and attribute
 * type. Results hold their own byte arrays, so changes a caller makes to them do not reach the
 * stored set.
 */
package com.soldarex.Tobj;

import org.omg.Security.AttributeType;
import org.omg.Security.ExtensibleFamily;
import org.omg.Security.SecAttribute;
import org.omg.SecurityLevel1.Current;

public class SecurityLevel1CurrentImpl extends GeneralCurrentImpl implements Current {

    /**
     * Stored by reference as given, not copied; while it is null, every query returns an empty
     * array.
     */
    protected SecAttribute[] attr;


    public void _set_attributes(SecAttribute[] a)  {
       attr = a;
    }

    /**
     * Two types match only when all three numeric fields are equal; the attribute values
     * themselves are not compared.
     */
    private boolean cmp_attr(AttributeType type1, AttributeType type2) {
      if (type1.attribute_family.family_definer !=
          type2.attribute_family.family_definer)
         return false;
      if (type1.attribute_family.family !=
          type2.attribute_family.family)
         return  false;
      if (type1.attribute_type != type2.attribute_type)
         return false;
      // All compare, return true
      return true;
    }

    /**
     * Builds new type and family objects and new byte arrays; a null defining_authority or value
     * stays null in the copy.
     */
    private SecAttribute copy_attr(SecAttribute t) {
        SecAttribute p = new SecAttribute();
        p.attribute_type = new AttributeType();
        p.attribute_type.attribute_family = new ExtensibleFamily();
        p.attribute_type.attribute_family.family_definer = t.attribute_type.attribute_family.family_definer;
        p.attribute_type.attribute_family.family = t.attribute_type.attribute_family.family;
        p.attribute_type.attribute_type = t.attribute_type.attribute_type;
        if (t.defining_authority != null) {
           p.defining_authority = new byte[t.defining_authority.length];
           System.arraycopy(t.defining_authority, 0,
                            p.defining_authority, 0,  // Destination
                            t.defining_authority.length);
        } else
           p.defining_authority = null;
        if (t.value != null) {
           p.value = new byte[t.value.length];
           System.arraycopy(t.value, 0,
                            p.value, 0,  // Destination
                            t.value.length);
        } else
           p.value = null;
        return p;
    }

   public SecAttribute[] get_attributes(AttributeType[] type) {
      return  get_attributes(type, attr);
   }

   public SecAttribute[] get_attributes(AttributeType[] type, SecAttribute[] secAttr) {
      // This method returns ALL attributes if type is null OR length of
      // type is zero.
      if (secAttr == null)
         return  new SecAttribute[0];
      // A null or empty type list selects every held attribute, in stored order.
      if (type == null || type.length == 0) {
         SecAttribute[] p = new SecAttribute[secAttr.length];
         for (int i=0; i < p.length ; i++) {
            SecAttribute t = secAttr[i];
            p[i] = copy_attr(t);
         }
         return p;
      } else {
          // Ok, compare List of Attributes and record only those that was selected, and exist!
          SecAttribute[] p = new SecAttribute[secAttr.length]; // Initialize to biggest possible.
          int z = 0;
          // Results follow the order of the type list. Example: held [A, B, C] and requested [C,
          // X, A] give copies of C and then A; X finds nothing, so z ends at 2.
          for (int i=0; i < type.length ; i++) {
             for (int j=0; j < secAttr.length; j++) {
                if (cmp_attr(type[i], secAttr[j].attribute_type)) {
                   // Record a copy of found attribute
                   p[z++] = copy_attr(secAttr[j]);
                   break;
                }
             }
          }
          // Return only the attributes actually found.
          if (z == p.length)
             return p;
          else {
             SecAttribute[] ret = new SecAttribute[z];
             System.arraycopy(p,0,  // Source
                              ret,0,   //Destination
                              z);
             return ret;
          }
      }
 }

   public String toString()
   {
       return(this.getClass().getName());
   }
}
