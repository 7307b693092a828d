/*
 * Supplies no bean metadata of its own, so bean introspection falls back to reflection.
 */
import java.beans.SimpleBeanInfo;

public class cspbrokerBeanInfo extends SimpleBeanInfo
{
}
