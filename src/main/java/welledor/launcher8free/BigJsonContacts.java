/*
 * Holds one contact entry as three strings, a group id, a name and an image, filled through the
 * full constructor or the setters and read through the getters; nothing is validated, so any field
 * may be null.
 */
package welledor.launcher8free;

public class BigJsonContacts {

    private String grpid;
    private String name;
    private String image;

    public BigJsonContacts()
    {
        super();
    }

    public BigJsonContacts(String grpid, String name, String image)
    {
        super();
        this.grpid = grpid;
        this.name = name;
        this.image = image;
    }

    public String getGrpid()
    {
        return grpid;
    }

    public void setGrpid(String grpid)
    {
        this.grpid = grpid;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }
}
