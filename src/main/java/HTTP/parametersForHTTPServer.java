package HTTP;

// fixed values shared by startServer and its workerThreads
public interface parametersForHTTPServer {
	/**
	 * Status lines sent after "HTTP/1.0 "; reply also echoes them as the body.
	 */
	String HTTP_OK="200 OK";
	String HTTP_FORBIDDEN="403 Forbidden";
	String HTTP_NOT_FOUND="404 Not Found";
	String HTTP_NOT_IMPLEMENTED="501 Not Implemented";
	// folder in the working directory that holds the data of POST requests
	String POST_DATA_DIRECTORY="postData";
}
